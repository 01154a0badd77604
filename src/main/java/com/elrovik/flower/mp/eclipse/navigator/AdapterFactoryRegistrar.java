/*
 * Keeps the navigator listener subscribed to the adapter factory of every item that the adapter
 * factory registry adds, and unsubscribes it from every item the registry removes. notifyChanged
 * is the only entry point: it filters the registry's notifications by event type and moves the one
 * shared listener on or off each item's factory.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

import com.elrovik.flower.mp.eclipse.AdaptableItem;

class AdapterFactoryRegistrar implements INotifyChangedListener {
	/**
	 * This same listener object is added to and removed from every factory, so removal matches by
	 * this reference.
	 */
	final NavigatorAccess listener;

	AdapterFactoryRegistrar(NavigatorAccess access) {
		this.listener = access;
	}

	public void notifyChanged(Notification notification) {
		// Notifications from any other notifier, and event types other than ADD and REMOVE, are
		// ignored.
		if (notification.getNotifier() instanceof AdapterFactoryRegistry) {
			if (notification.getEventType() == Notification.ADD) {
				AdaptableItem item = (AdaptableItem) notification.getNewValue();
				// Each item's adapter factory must implement IChangeNotifier, or this cast fails.
				IChangeNotifier notifier = (IChangeNotifier) item.getAdapterFactory();
				notifier.addListener(listener);
			} else if (notification.getEventType() == Notification.REMOVE) {
				AdaptableItem item = (AdaptableItem) notification.getOldValue();
				IChangeNotifier notifier = (IChangeNotifier) item.getAdapterFactory();
				notifier.removeListener(listener);
			}
		}
	}
}
