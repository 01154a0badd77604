/*
 * An Observable tied to one EditorContext that marks itself changed before each no-argument
 * notifyObservers, so its observers are notified on every call.
 */
package com.elrovik.flower.mp.propeditor;

import java.util.Observable;

class ObservableNotifier extends Observable {		
	final EditorContext owner;

	ObservableNotifier(EditorContext owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void notifyObservers() {
		setChanged();
		super.notifyObservers();
	}

}
