package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EObject;

/**
* A representation of the model object '<em><b>Value Entry</b></em>'.
*
* <p>
* The following features are supported:
* </p>
* <ul>
*   <li>{@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncValueEntry#getEObject <em>EObject</em>}</li>
* </ul>
*/
public interface CodeSyncValueEntry extends CodeSyncEntry {
	/**
	 * Returns the value of the '<em><b>EObject</b></em>' reference.
	 * @return the value of the '<em>EObject</em>' reference.
	 * @see #setEObject(EObject)
	 */
   EObject getEObject();
   
   /**
	 * Sets the value of the '{@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncValueEntry#getEObject <em>EObject</em>}' reference.
	 * @param value the new value of the '<em>EObject</em>' reference.
	 * @see #getEObject()
	 */
   void setEObject(EObject value);
}
