package com.elrovik.flower.mp.notation;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Nesting Level Provider</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.elrovik.flower.mp.notation.NotationPackage#getNestingLevelProvider()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface NestingLevelProvider extends EObject {
	/**
	 * Returns the value of the '<em><b>Nesting Level</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Nesting Level</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Nesting Level</em>' attribute.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getNestingLevelProvider_NestingLevel()
	 * @model derived="true"
	 * @generated
	 */
	int getNestingLevel();

} // NestingLevelProvider
