package com.elrovik.flower.mp.notation;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Style Value</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.elrovik.flower.mp.notation.NotationPackage#getStyleValue()
 * @model
 * @generated
 */
public interface StyleValue extends EObject {
} // StyleValue
