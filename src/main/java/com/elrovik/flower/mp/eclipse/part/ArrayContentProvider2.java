/*
 * Hands the viewer whatever array setElements last stored, ignoring the viewer's input.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Gives the elements set on it, whatever the input (for the {@link ItemPickerDialog}).
 */
class ArrayContentProvider2 implements IStructuredContentProvider {
	final ContentOwner owner;
	/**
	 * Starts empty so the viewer shows no rows before setElements; setElements stores the given
	 * array itself, not a copy.
	 */
	private Object[] elements = new Object[0];

	ArrayContentProvider2(ContentOwner owner, UnusedPlaceholder ph) {
		this.owner = owner;
	}

	void setElements(Object[] elements) {
		this.elements = elements;
	}

	public Object[] getElements(Object inputElement) {
		return elements;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
