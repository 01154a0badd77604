package com.elrovik.flower.mp.eclipse;

import java.util.List;

/**
	 * Refresh the given items in the UI thread
	 */
	class RefreshRunnable implements Runnable {
		final List items;
		final AdapterFactoryRegistry owner;

		RefreshRunnable(AdapterFactoryRegistry parent, List items) {
			owner = parent;
			this.items = items;
		}
		
		@Override
		public void run() {
			owner.refreshItems(items, true);
		}
	}
