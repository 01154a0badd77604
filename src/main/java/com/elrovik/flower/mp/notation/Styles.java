package com.elrovik.flower.mp.notation;

import java.util.HashMap;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Styles</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.elrovik.flower.mp.notation.Styles#getItems
 * <em>Items</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.Styles#getUniqueKeyToStyleMap <em>Unique Key To Style Map</em>}</li>
 * </ul>
 *
 * @see com.elrovik.flower.mp.notation.NotationPackage#getStyles()
 * @model
 * @generated
 */
public interface Styles extends NestingLevelProvider {
	/**
	 * Returns the value of the '<em><b>Items</b></em>' containment reference list.
	 * The list contents are of type {@link com.elrovik.flower.mp.notation.Style}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Items</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Items</em>' containment reference list.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getStyles_Items()
	 * @model containment="true"
	 * @generated
	 */
	EList<Style> getItems();

	/**
	 * Returns the value of the '<em><b>Unique Key To Style Map</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Unique Key To Style Map</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Unique Key To Style Map</em>' attribute.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getStyles_UniqueKeyToStyleMap()
	 * @model dataType="com.elrovik.flower.mp.Transient"
	 * @generated
	 */
	HashMap<String, Style> getUniqueKeyToStyleMap();

} // Styles
