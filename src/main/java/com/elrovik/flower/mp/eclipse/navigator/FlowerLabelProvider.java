/*
 * Gives images and text for navigator elements. It finds the editing domain that owns each element
 * and then uses that domain's adapter factory. While the provider is alive, a change listener
 * stays registered with the adapter factory registry. dispose() must be called to detach it.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.modelprocessing.ElementNode;
import com.elrovik.flower.modelprocessing.ContributionTypeMarker;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;
import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class FlowerLabelProvider extends AdapterFactoryLabelProvider {
	/**
	 * This one listener instance is added in the constructor and removed in dispose(). It has to
	 * be the same instance in both places, or removal has no effect.
	 */
	private INotifyChangedListener changeListener;
	
	public FlowerLabelProvider() {
		super(null);
		// The superclass starts with no adapter factory, so each lookup has to set one before it
		// delegates.
		changeListener = new AdapterListenerUpdater(this);
		AdapterFactoryRegistry.instance.addListener(changeListener);
	}

	/**
	 * Contribution markers get their image straight from the image registry. EObjects and element
	 * nodes go through their editing domain's adapter factory. Any other element, and any element
	 * with no matching domain, gets a null image.
	 */
	public Image getImage(Object element) {
		EditingDomain domain = null;
		if (element instanceof EObject) {
			domain = EditingDomainUtil.findEditingDomain((EObject)element);
		} else if (element instanceof ContributionTypeMarker) {
			return ExtendedImageRegistry.getInstance().getImage(EclipseImageProvider.instance.getImageUrl(element, strings));
		} else if (element instanceof ElementNode) {
			domain = EditingDomainUtil.findEditingDomain(((ElementNode)element).getSelection().getTarget());
		} else {
			return null;
		}
		// The inherited adapterFactory field is overwritten on every call, so super.getImage uses
		// the factory of this element's domain rather than one from an earlier call.
		if (domain instanceof EditingDomainUtil) adapterFactory = ((EditingDomainUtil)domain).getAdapterFactory();
		else return null;
		return super.getImage(element);
	}
	
	public String getText(Object element) {
		// The registry object itself shows as an empty label.
		if (element instanceof AdapterFactoryRegistry) return "";
		// Only files look up a workbench adapter. Every other element goes through the branch
		// below.
		IWorkbenchAdapter adapter = (element instanceof IFile)? ((IFile)element).getAdapter(IWorkbenchAdapter.class) : null;
		if (!(element instanceof IFile)) {
			EditingDomain domain = null;
			if (element instanceof EObject) {
				domain = EditingDomainUtil.findEditingDomain((EObject)element);
			} else if (element instanceof ContributionTypeMarker 
				|| element instanceof ElementNode
			) {
				// For a marker, the domain comes from its wrapped element. For a node, it comes
				// from the target of its selection.
				domain = (element instanceof ContributionTypeMarker)? EditingDomainUtil.getEditingDomainFor(((ContributionTypeMarker)element).getElement()):EditingDomainUtil.findEditingDomain(((ElementNode)element).getSelection().getTarget());
			} else {
				return null;
			}
			// As in getImage, the shared factory field is set right before delegating to the
			// superclass.
			if (domain instanceof EditingDomainUtil) adapterFactory = ((EditingDomainUtil)domain).getAdapterFactory();
			else return null;
			return super.getText(element);
		}
		// A file with no workbench adapter falls back to its plain name.
		return (adapter != null)? adapter.getLabel(element) : ((IFile)element).getName();
	}

	/**
	 * This removes the listener from the registry and from each registered adapter factory that
	 * can send change notifications.
	 */
	public void dispose() {
		AdapterFactoryRegistry.instance.removeListener(changeListener);
		for (Map.Entry entry : AdapterFactoryRegistry.instance.entrySet()) {
			AdapterFactory adapterFactory = ((AdaptableItem) entry.getValue()).getAdapterFactory();
			if (adapterFactory instanceof IChangeNotifier) {
				((IChangeNotifier)adapterFactory).removeListener(changeListener);
			}
		}
	}
	private static final String strings = decode("");

	/* strings are stored XOR-encoded */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 8; break;
			case 1: key = 91; break;
			case 2: key = 104; break;
			case 3: key = 16; break;
			default: key = 73; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
