// Stands in for org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider of EMF Edit UI (not served with its
// dependencies): a JFace label provider that asks the adapter factory's item label providers for text and image.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.graphics.Image;

/**
 * Takes text and images from the item label providers the adapter factory adapts objects to, and
 * reports factory changes as label changes; unlike EMF's class it is not an ITableLabelProvider.
 */
public class AdapterFactoryLabelProvider implements ILabelProvider, INotifyChangedListener {

	protected AdapterFactory adapterFactory;

	protected Collection<ILabelProviderListener> labelProviderListeners = new ArrayList<ILabelProviderListener>();

	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).addListener(this);
		}
	}

	public void addListener(ILabelProviderListener listener) {
		labelProviderListeners.add(listener);
	}

	public void removeListener(ILabelProviderListener listener) {
		labelProviderListeners.remove(listener);
	}

	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).removeListener(this);
		}
	}

	public boolean isLabelProperty(Object object, String id) {
		return true;
	}

	/**
	 * With no item label provider this gives null, where EMF's class gives a default image.
	 */
	public Image getImage(Object object) {
		IItemLabelProvider itemLabelProvider = adapterFactory == null ? null : (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		return itemLabelProvider == null ? null : ExtendedImageRegistry.getInstance().getImage(itemLabelProvider.getImage(object));
	}

	public String getText(Object object) {
		IItemLabelProvider itemLabelProvider = adapterFactory == null ? null : (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		return itemLabelProvider != null ? itemLabelProvider.getText(object) : object == null ? "" : object.toString();
	}

	/**
	 * Tells the viewers that the label of the notifier changed.
	 */
	public void notifyChanged(Notification notification) {
		if (!(notification instanceof IViewerNotification) || ((IViewerNotification) notification).isLabelUpdate()) {
			LabelProviderChangedEvent event = new LabelProviderChangedEvent(this, notification.getNotifier());
			for (ILabelProviderListener listener : new ArrayList<ILabelProviderListener>(labelProviderListeners)) {
				listener.labelProviderChanged(event);
			}
		}
	}
}
