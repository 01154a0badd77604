package com.elrovik.flower.mp.notation;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Boolean Style Value</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.elrovik.flower.mp.notation.BooleanStyleValue#isValue
 * <em>Value</em>}</li>
 * </ul>
 *
 * @see com.elrovik.flower.mp.notation.NotationPackage#getBooleanStyleValue()
 * @model
 * @generated
 */
public interface BooleanStyleValue extends StyleValue {

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(boolean)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getBooleanStyleValue_Value()
	 * @model default="false" required="true"
	 * @generated
	 */
	boolean isValue();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.BooleanStyleValue#isValue
	 * <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #isValue()
	 * @generated
	 */
	void setValue(boolean value);
} // BooleanStyleValue
