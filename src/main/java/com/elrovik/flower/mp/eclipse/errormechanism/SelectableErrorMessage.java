/*
 * Observable pairing an ErrorMessage with a selected flag. Every setSelected marks it changed and
 * notifies observers, even when the value stays the same.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.Observable;

public class SelectableErrorMessage extends Observable {
	private ErrorMessage message;
	private boolean selected;

	public ErrorMessage getMessage() {
		return message;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		setChanged();
		notifyObservers();
	}

	public SelectableErrorMessage(ErrorMessage message) {
		this.message = message;
		setChanged();
		notifyObservers();
	}
}
