package com.elrovik.flower.mp.notation;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Layout Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.elrovik.flower.mp.notation.NotationPackage#getLayoutConstraint()
 * @model
 * @generated
 */
public interface LayoutConstraint extends EObject {
} // LayoutConstraint
