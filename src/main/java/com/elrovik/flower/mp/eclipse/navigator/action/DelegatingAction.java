/*
 * A JFace action that holds an ActionContext for subclasses to delegate their work to.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.Action;

public class DelegatingAction extends Action {
	
	protected ActionContext delegate;

	public DelegatingAction(ActionContext delegate) {
		this.delegate = delegate;
	}

	public static int flag;
}
