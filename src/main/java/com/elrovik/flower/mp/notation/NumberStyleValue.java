package com.elrovik.flower.mp.notation;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Number Style Value</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.elrovik.flower.mp.notation.NumberStyleValue#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @see com.elrovik.flower.mp.notation.NotationPackage#getNumberStyleValue()
 * @model
 * @generated
 */
public interface NumberStyleValue extends StyleValue {

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(double)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getNumberStyleValue_Value()
	 * @model default="0" required="true"
	 * @generated
	 */
	double getValue();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.NumberStyleValue#getValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(double value);
} // NumberStyleValue
