package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.DanglingHREFException;

/**
 * Save error: a saved object refers to an object that is in no resource.
 */
public class DanglingReferenceException extends DanglingHREFException {

	private static final long serialVersionUID = 1L;

	private final EObject object;

	public DanglingReferenceException(EObject object, String location) {
		// The message is the object's text, or "null" for none. Line and column are 0, since no
		// parse position exists.
		super(String.valueOf(object), location, 0, 0);
		this.object = object;
	}

	/**
	 * @return the object that is in no resource
	 */
	public EObject getObject() {
		return object;
	}
}
