package com.elrovik.flower.mp.eclipse;

/**
	 * Runs in the UI thread removing the owner's resource from the
	 * registry's items
	 */
	class RemoveProjectRunnable implements Runnable {
		final AdaptableItem owner;
		
		RemoveProjectRunnable(AdaptableItem owner) {
			this.owner = owner;
		}
		
		@Override
		public void run() {
			AdapterFactoryRegistry.INSTANCE.getItems().remove(
					owner.getResource());
		}
	}
