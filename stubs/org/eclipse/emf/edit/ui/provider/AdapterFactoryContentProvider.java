// Stands in for org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider of EMF Edit UI (not served with its
// dependencies): a JFace tree content and property source provider on the adapter factory's item providers.
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

/**
 * Answers tree content and property sources through the item providers the adapter factory adapts
 * objects to, giving empty arrays or null where none adapts, and refreshes the viewer last given
 * to inputChanged when the factory reports a change.
 */
public class AdapterFactoryContentProvider implements ITreeContentProvider, IPropertySourceProvider, INotifyChangedListener {

	protected AdapterFactory adapterFactory;

	protected Viewer viewer;

	public AdapterFactoryContentProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).addListener(this);
		}
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
	}

	public Object[] getElements(Object object) {
		IStructuredItemContentProvider provider = (IStructuredItemContentProvider) adapterFactory.adapt(object, IStructuredItemContentProvider.class);
		return provider == null ? new Object[0] : provider.getElements(object).toArray();
	}

	public Object[] getChildren(Object object) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return provider == null ? new Object[0] : provider.getChildren(object).toArray();
	}

	public boolean hasChildren(Object object) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return provider != null && provider.hasChildren(object);
	}

	public Object getParent(Object object) {
		ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return provider == null ? null : provider.getParent(object);
	}

	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).removeListener(this);
		}
	}

	public IPropertySource getPropertySource(Object object) {
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}
		IItemPropertySource itemPropertySource = (IItemPropertySource) (object instanceof IItemPropertySource ? object
				: adapterFactory.adapt(object, IItemPropertySource.class));
		return itemPropertySource == null ? null : createPropertySource(object, itemPropertySource);
	}

	protected IPropertySource createPropertySource(Object object, IItemPropertySource itemPropertySource) {
		return new PropertySource(object, itemPropertySource);
	}

	/**
	 * Refreshes the viewer (the changed element where the notification names it) on the viewer's display.
	 */
	public void notifyChanged(final Notification notification) {
		if (viewer == null || viewer.getControl() == null || viewer.getControl().isDisposed()) {
			return;
		}
		// Unlike EMF, which gathers viewer notifications into one pending ViewerRefresh, this stub
		// posts a runnable for each notification.
		viewer.getControl().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (viewer.getControl().isDisposed()) {
					return;
				}
				if (notification instanceof IViewerNotification && viewer instanceof StructuredViewer) {
					IViewerNotification viewerNotification = (IViewerNotification) notification;
					Object element = viewerNotification.getElement();
					if (viewerNotification.isContentRefresh()) {
						((StructuredViewer) viewer).refresh(element, viewerNotification.isLabelUpdate());
					} else if (viewerNotification.isLabelUpdate()) {
						((StructuredViewer) viewer).update(element, null);
					}
				} else {
					viewer.refresh();
				}
			}
		});
	}
}
