/*
 * Observable whose notifyObservers always calls setChanged first, so every call reaches the
 * registered observers.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.Observable;

class ObservableNotifier extends Observable {
	final ErrorCellModifier owner;
	
	ObservableNotifier(ErrorCellModifier _owner) {
		super();
		this.owner = _owner;
	}

	@Override
	public void notifyObservers(Object arg) {
		setChanged();
		super.notifyObservers(arg);
	}
}
