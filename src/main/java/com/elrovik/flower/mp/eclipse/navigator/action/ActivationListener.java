/*
 * Tracks which Text widget of a NavigatorPart is active. Activate stores the event's widget as the
 * view's active text and Deactivate clears it; both then refresh the view's actions. The cast
 * means it must be registered only on Text widgets.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

class ActivationListener implements Listener {
	final NavigatorPart view;
	
	ActivationListener(NavigatorPart view) {
		this.view= view;
	}

	public void handleEvent(Event e) {
		switch (e.type) {
			case SWT.Activate :
				NavigatorPart.setActiveText(view, (Text) (Object) e.widget);
				NavigatorPart.updateActions(view);
				break;
			case SWT.Deactivate :
				NavigatorPart.setActiveText(view, null);
				NavigatorPart.updateActions(view);
				break;
		}
	}

}
