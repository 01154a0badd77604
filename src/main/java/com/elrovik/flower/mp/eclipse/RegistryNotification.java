/*
 * EMF notification carrying an event type plus old and new values. Its notifier is always the
 * shared AdapterFactoryRegistry instance rather than the stored owner.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.emf.common.notify.impl.NotificationImpl;

class RegistryNotification extends NotificationImpl {

	final AdapterFactoryRegistry owner;
	
	RegistryNotification(AdapterFactoryRegistry owner, int eventType, Object oldValue, Object newValue) {
		super(eventType, oldValue, newValue);
		this.owner = owner;
	}

	public Object getNotifier() {
		return AdapterFactoryRegistry.instance;
	}

}
