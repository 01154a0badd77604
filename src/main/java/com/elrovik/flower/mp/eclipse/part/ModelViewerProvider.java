/*
 * Builds and manages a multi-select tree view of the models exposed by the AdapterFactoryRegistry
 * singleton, using one composed EMF adapter factory for content, labels and properties.
 * createPartControl must run first, since it creates the viewer, the factory and the
 * ViewerActionHandler that later calls rely on. Selection changes and focus update the actions
 * through the handler, registry notifications schedule an asynchronous tree refresh, and dispose
 * undoes those registrations. The viewer also gets a context menu, drag and drop, and a lazily
 * built property sheet page.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.ui.viewer.IViewerProvider;
import org.eclipse.emf.ecore.provider.EcoreItemProviderAdapterFactory;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.UnwrappingSelectionProvider;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheetPage;
import org.eclipse.uml2.uml.edit.providers.UMLItemProviderAdapterFactory;

public class ModelViewerProvider implements IViewerProvider, INotifyChangedListener, ISelectionChangedListener {

	protected TreeViewer viewer;

	protected PropertySheetPage propertySheetPage;
		
	protected ComposedAdapterFactory adapterFactory;
	
	protected ViewerActionHandler actionHandler;
	
	private ViewPart viewPart;
	
	public ViewPart getViewPart() {
		return viewPart;
	}

	public ModelViewerProvider(ViewPart part) {
		viewPart = part;
	}
	
	/**
	 * Order matters here: the adapter factory must exist before the providers are set, and the
	 * viewer must exist before the action handler and context menu, which read it through this
	 * provider.
	 */
	public Control createPartControl(Composite parent) {
		
		Tree tree = new Tree(parent, SWT.MULTI);
		
		viewer = new TreeViewer(tree);

		// The composed factory falls back to the global descriptor registry; the explicit
		// factories are consulted in the order added, so the reflective one comes after the UML
		// and Ecore ones.
		adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		adapterFactory.addAdapterFactory
			(new ResourceItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory
			(new UMLItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory
			(new EcoreItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory
			(new ReflectiveItemProviderAdapterFactory());

		viewer.setContentProvider(new ModelContentProvider(adapterFactory));
		viewer.setLabelProvider(new AdapterFactoryLabelProvider(adapterFactory));
		
		// Publishing the viewer as the site's selection provider lets workbench listeners such as
		// the property sheet follow the tree selection.
		getViewPart().getSite().setSelectionProvider(viewer);
		
		viewer.setInput(AdapterFactoryRegistry.instance);
		
		viewer.addSelectionChangedListener(this);
		
		// From here on registry changes reach notifyChanged; dispose removes this listener again.
		AdapterFactoryRegistry.instance.addListener(this);
		
		actionHandler = new ViewerActionHandler(this);
		actionHandler.updateActions(true);
		actionHandler.fillActionBars(getViewPart().getViewSite().getActionBars(), true);
		
		addContextMenu(viewer);
		
		return tree;
	}
	
	public void setFocus() {
		actionHandler.updateActions(false);	
		
		viewer.getControl().setFocus();
	}
	
	/**
	 * Removes the listeners and disposes the tree; it assumes createPartControl ran, otherwise
	 * viewer and actionHandler are null.
	 */
	public void dispose() {
		viewer.removeSelectionChangedListener(this);
		
		viewer.getTree().dispose();
		
		AdapterFactoryRegistry.instance.removeListener(this);
		
		actionHandler.dispose();		
	}
	
	public Viewer getViewer() {
		return viewer;
	}

	/**
	 * Only notifications whose notifier is the registry itself cause a refresh, and it is queued
	 * rather than run inline.
	 */
	public void notifyChanged(Notification notification) {
		if (notification.getNotifier() instanceof AdapterFactoryRegistry) {
			refreshViewer(viewer, notification.getNotifier(), false);
		}
	}
	
	/**
	 * This returns propertySheetPage.
	 */
	public IPropertySheetPage getPropertySheetPage() {
		// Created once on first request and reused; it reads adapterFactory, so it must not be
		// requested before createPartControl.
		if (propertySheetPage == null) {
			propertySheetPage = new PropertySheetPage();
			propertySheetPage.setPropertySourceProvider(new AdapterFactoryContentProvider(adapterFactory));
		}
		return propertySheetPage;
	}
	
	/**
	 * Despite its name this also installs drag and drop support on the viewer.
	 */
	protected void addContextMenu(final StructuredViewer viewer) {
		MenuManager contextMenuManager = new MenuManager(labels[0]);
		contextMenuManager.add(new Separator(labels[1]));
		// The menu is emptied each time it opens, and the action handler, as menu listener,
		// refills it with the current actions.
		contextMenuManager.setRemoveAllWhenShown(true);
		contextMenuManager.addMenuListener(actionHandler);
		Menu contextMenu = contextMenuManager.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(contextMenu);
		// Registering through UnwrappingSelectionProvider lets menu contributions see the
		// unwrapped model objects instead of viewer wrappers.
		getViewPart().getSite().registerContextMenu(contextMenuManager, new UnwrappingSelectionProvider(viewer));

		int dndOperations = DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK;
		// LocalTransfer carries objects within the running workbench only; drops go to
		// EditingDomainDropHandler.
		Transfer[] transfers = new Transfer[] { LocalTransfer.getInstance() }; 
		viewer.addDragSupport(dndOperations, transfers, new ViewerDragAdapter(viewer));
		viewer.addDropSupport(dndOperations, transfers, new EditingDomainDropHandler(this));
	}
	
	/**
	 * Delegates to the action handler, so it fails before createPartControl has run.
	 */
	public EditingDomain getEditingDomain() {
		return actionHandler.getEditingDomain();
	}

	public void selectionChanged(SelectionChangedEvent event) {
		actionHandler.updateActions(false);	
	}

	/**
	 * Entry 0 is the context menu manager's id and entry 1 the name of its separator group.
	 */
	private static final String labels[] = new String[] {
		decode(""), 
		decode("")};
	
	/**
	 * Refreshes the viewer asynchronously on its display, if its control exists.
	 */
	public static void refreshViewer(final StructuredViewer viewer, final Object notifyChanged, final boolean refreshFlag) {
		// A null control means there is nothing to refresh; otherwise asyncExec queues the work on
		// the UI thread and returns at once.
		if (viewer.getControl() == null) return;
		
		viewer.getControl().getDisplay().asyncExec
			(new ViewerRefreshRunnable(viewer, notifyChanged, refreshFlag));
	}
	
	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decode(String encoded) {
		// Each character is XORed with a key picked by its index modulo 5; for index 7, 7 % 5 = 2
		// selects key 14, and applying the same XOR again restores the input.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 32;
					break;
				case 1:
					key = 85;
					break;
				case 2:
					key = 14;
					break;
				case 3:
					key = 42;
					break;
				default:
					key = 114;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
