/*
 * Observer that, on any change, resets the owner's items to a new empty list and then schedules
 * the owner's refresh job.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

class NavigatorObserver implements Observer {
	final ViewerAccess owner;

	NavigatorObserver(ViewerAccess _owner) {
		this.owner = _owner;
	}
	
	public void update(Observable observable, Object arg) {
		ViewerAccess.setItems(owner, new ArrayList());
		ViewerAccess.getRefreshJob(owner).schedule();
	}
}
