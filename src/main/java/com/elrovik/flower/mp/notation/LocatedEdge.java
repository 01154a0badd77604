package com.elrovik.flower.mp.notation;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Located Edge</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.elrovik.flower.mp.notation.LocatedEdge#getLocationConstraint
 * <em>Location Constraint</em>}</li>
 * </ul>
 *
 * @see com.elrovik.flower.mp.notation.NotationPackage#getLocatedEdge()
 * @model
 * @generated
 */
public interface LocatedEdge extends Edge {
	/**
	 * Returns the value of the '<em><b>Location Constraint</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Location Constraint</em>' containment reference.
	 * @see #setLocationConstraint(Location)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getLocatedEdge_LocationConstraint()
	 * @model containment="true"
	 * @generated
	 */
	Location getLocationConstraint();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.LocatedEdge#getLocationConstraint <em>Location Constraint</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Location Constraint</em>' containment reference.
	 * @see #getLocationConstraint()
	 * @generated
	 */
	void setLocationConstraint(Location value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Location createLocationConstraint(EClass eClass);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Location createLocationConstraint();

} // LocatedEdge
