/*
 * Content provider that requires the viewer input to be a java.util.List and returns its elements
 * as an array. Any other input type throws ClassCastException.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

class ListContentProvider implements IStructuredContentProvider {
	public void inputChanged(Viewer v, Object oldState, Object newState) {
	}

	public void dispose() {
	}

	public Object[] getElements(Object parent) {
		return ((List) parent).toArray();
	}

	final ErrorMessageTable owner;

	ListContentProvider(ErrorMessageTable owner) {
		this.owner = owner;
	}
};
