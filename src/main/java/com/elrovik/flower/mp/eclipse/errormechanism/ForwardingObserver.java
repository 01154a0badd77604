/*
 * Observer that refreshes the table viewer's display of whatever element arrives as the argument,
 * with null properties so the whole element is updated.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.Observable;
import java.util.Observer;

class ForwardingObserver implements Observer {
	final ErrorMessageTable owner;

	ForwardingObserver(ErrorMessageTable owner) {
		this.owner = owner;
	}

	public void update(Observable o, Object arg) {
		ErrorMessageTable.viewerOf(owner).update(arg, null);
	}
}
