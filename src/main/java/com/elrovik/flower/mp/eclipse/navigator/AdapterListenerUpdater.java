/*
 * Keeps a label provider subscribed to the adapter factories of the items an adapter factory
 * registry holds. Each registry ADD attaches the provider to the new item's factory. Each REMOVE
 * detaches it from the old item's factory. This works only if the listener is registered on the
 * registry itself.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

class AdapterListenerUpdater implements INotifyChangedListener {
	
	final FlowerLabelProvider listener;
	
	AdapterListenerUpdater(FlowerLabelProvider listener) {
		this.listener = listener;
	}

	public void notifyChanged(Notification notification) {
		// Notifications from any notifier other than the registry are ignored. Other event types,
		// such as SET or MOVE, fall through and change nothing.
		if (!(notification.getNotifier() instanceof AdapterFactoryRegistry))
			return;
		
		int nbtype = notification.getEventType();
		if (nbtype == Notification.ADD) {
			AdapterFactory adapterFactory = ((AdaptableItem) notification.getNewValue()).getAdapterFactory();
			((IChangeNotifier) adapterFactory).addListener(listener);
			
		} else if (notification.getEventType() == Notification.REMOVE) {
			AdapterFactory adapterFactory = ((AdaptableItem) notification.getOldValue()).getAdapterFactory();
			((IChangeNotifier) adapterFactory).removeListener(listener);
		}
		
	}

}
