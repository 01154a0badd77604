package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
* A representation of the model object '<em><b>Entry</b></em>'.
*
* <p>
* The following features are supported:
* </p>
* <ul>
*   <li>{@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncEntry#getValue <em>Value</em>}</li>
*   <li>{@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncEntry#getName <em>Name</em>}</li>
*   <li>{@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncEntry#getFeature <em>Feature</em>}</li>
* </ul>
*/
public interface CodeSyncEntry extends EObject {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(Object)
	 */
	Object getValue();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncEntry#getValue <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 */
	void setValue(Object value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncEntry#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Feature</b></em>' reference.
	 * @return the value of the '<em>Feature</em>' reference.
	 * @see #setFeature(EStructuralFeature)
	 */
	EStructuralFeature getFeature();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.metamodel.codesync.CodeSyncEntry#getFeature <em>Feature</em>}' reference.
	 * @param value the new value of the '<em>Feature</em>' reference.
	 * @see #getFeature()
	 */
	void setFeature(EStructuralFeature value);

}
