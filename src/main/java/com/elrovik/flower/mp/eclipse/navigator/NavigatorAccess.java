/*
 * Supplies the navigator tree for model files and their elements. A model file's children come
 * from its AdapterFactoryRegistry entry. For any other element, the provider finds the element's
 * editing domain, puts that domain's adapter factory into the inherited adapterFactory field, and
 * then defers to the EMF content provider. That field is therefore shared state that is
 * overwritten before each inherited getChildren, hasChildren and getParent call. The constructor
 * subscribes to the registry and to each registered item's adapter factory, and dispose
 * unsubscribes from both.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.modelprocessing.ContributionTypeMarker;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ElementNode;
import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * Navigator content of the model files: under a model file its model, opened through the
 * {@link AdapterFactoryRegistry}, under each element the children given by the item providers
 * of its editing domain. Listens to the adapter factories of the open files to refresh the viewer.
 */
public class NavigatorAccess extends AdapterFactoryContentProvider implements ICommonContentProvider {

	/**
	 * Kept in a field so that dispose removes the same listener instance that the constructor
	 * added.
	 */
	private final INotifyChangedListener registrar = new AdapterFactoryRegistrar(this);

	/**
	 * Set once, from the first CommonViewer input; it stays null under other viewers.
	 */
	private CommonNavigator navigator;

	public NavigatorAccess() {
		// No adapter factory is given here: each lookup below sets adapterFactory from the
		// element's own editing domain before using the inherited methods.
		super(null);
		AdapterFactoryRegistry.instance.addListener(registrar);
		// Each item's factory is cast to IChangeNotifier, so a registered factory that does not
		// implement it makes construction throw ClassCastException.
		for (AdaptableItem item : AdapterFactoryRegistry.instance.values())
			((IChangeNotifier) item.getAdapterFactory()).addListener(this);
	}

	static CommonNavigator getNavigator(NavigatorAccess access) {
		return access.navigator;
	}

	public void init(ICommonContentExtensionSite site) {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		super.inputChanged(viewer, oldInput, newInput);
		// The navigator null check attaches the linking listener only once, even when the input
		// changes again.
		if (viewer instanceof CommonViewer && navigator == null) {
			navigator = ((CommonViewer) viewer).getCommonNavigator();
			// turning the linking on shows the active diagram editor's selection
			if (navigator != null)
				navigator.addPropertyListener(new LinkingPropertyListener(this));
		}
	}

	/**
	 * @return the editing domain of a model element shown in the navigator, null for other objects
	 */
	private EditingDomainUtil domainOf(Object element) {
		if (element instanceof EObject)
			return EditingDomainUtil.findEditingDomain((EObject) element);
		// Relation nodes resolve through their selection's target. Contribution markers use
		// getEditingDomainFor on their element, a different lookup from the other two cases.
		if (element instanceof ElementNode)
			return EditingDomainUtil.findEditingDomain(((ElementNode) element).getSelection().getTarget());
		if (element instanceof ContributionTypeMarker)
			return EditingDomainUtil.getEditingDomainFor(((ContributionTypeMarker) element).getElement());
		return null;
	}

	@Override
	public Object[] getElements(Object input) {
		// The top level of the input is its children, so a model file given as input shows its
		// model directly.
		return getChildren(input);
	}

	@Override
	public Object[] getChildren(Object parent) {
		if (parent instanceof IFile) {
			AdaptableItem item = AdapterFactoryRegistry.instance.get(parent);
			// A file without a registry entry shows no children.
			return item == null ? new Object[0] : item.getAdaptedObject().toArray();
		}
		EditingDomainUtil domain = domainOf(parent);
		if (domain == null)
			return new Object[0];
		// Must be set before super.getChildren, which asks adapterFactory for the element's item
		// provider; otherwise the factory of whichever domain was looked up last would be used.
		adapterFactory = domain.getAdapterFactory();
		return super.getChildren(parent);
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof IFile) {
			String extension = ((IFile) element).getFileExtension();
			// Answers from the extension alone without opening the model. For example, a file
			// named a.UML has children when the definitions map holds the key uml.
			return extension != null && ExtensionRegistry.definitions.containsKey(extension.toLowerCase());
		}
		EditingDomainUtil domain = domainOf(element);
		if (domain == null)
			return false;
		adapterFactory = domain.getAdapterFactory();
		return super.hasChildren(element);
	}

	/**
	 * The parent of a root element of a model is its file.
	 */
	@Override
	public Object getParent(Object element) {
		EditingDomainUtil domain = domainOf(element);
		if (domain == null)
			return null;
		adapterFactory = domain.getAdapterFactory();
		Object parent = super.getParent(element);
		// The item provider gives a root element a null or Resource parent; the file is returned
		// instead, which is the same parent that getChildren shows it under.
		if ((parent == null || parent instanceof Resource) && domain instanceof AdaptableItem)
			return ((AdaptableItem) domain).getFile();
		return parent;
	}

	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}

	@Override
	public void dispose() {
		// Walks the registry's current items, so only factories still registered are unsubscribed.
		AdapterFactoryRegistry.instance.removeListener(registrar);
		for (AdaptableItem item : AdapterFactoryRegistry.instance.values())
			((IChangeNotifier) item.getAdapterFactory()).removeListener(this);
	}
}
