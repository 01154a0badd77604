package com.elrovik.flower.mp.notation;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Line Style</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.elrovik.flower.mp.notation.LineStyle#getLineColor <em>Line
 * Color</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.LineStyle#getLineWidth <em>Line
 * Width</em>}</li>
 * </ul>
 *
 * @see com.elrovik.flower.mp.notation.NotationPackage#getLineStyle()
 * @model
 * @generated
 */
public interface LineStyle extends Style {

	/**
	 * Returns the value of the '<em><b>Line Color</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Line Color</em>' attribute.
	 * @see #setLineColor(int)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getLineStyle_LineColor()
	 * @model
	 * @generated
	 */
	int getLineColor();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.LineStyle#getLineColor <em>Line Color</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Line Color</em>' attribute.
	 * @see #getLineColor()
	 * @generated
	 */
	void setLineColor(int value);

	/**
	 * Returns the value of the '<em><b>Line Width</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Line Width</em>' attribute.
	 * @see #setLineWidth(int)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getLineStyle_LineWidth()
	 * @model
	 * @generated
	 */
	int getLineWidth();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.LineStyle#getLineWidth <em>Line Width</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Line Width</em>' attribute.
	 * @see #getLineWidth()
	 * @generated
	 */
	void setLineWidth(int value);
} // LineStyle
