package com.elrovik.flower.mp.notation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Style</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.elrovik.flower.mp.notation.Style#getUniqueKey
 * <em>Unique Key</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.Style#getViewType <em>View Type</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.Style#getName
 * <em>Name</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.Style#getValue <em>Value</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.Style#getWrappedValue
 * <em>Wrapped Value</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.Style#getPreviousContainer
 * <em>Previous Container</em>}</li>
 * </ul>
 *
 * @see com.elrovik.flower.mp.notation.NotationPackage#getStyle()
 * @model
 * @generated
 */
public interface Style extends NestingLevelProvider {
	/**
	 * Returns the value of the '<em><b>Unique Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Unique Key</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Unique Key</em>' attribute.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getStyle_UniqueKey()
	 * @model dataType="com.elrovik.flower.mp.Transient"
	 * @generated
	 */
	String getUniqueKey();

	/**
	 * Returns the value of the '<em><b>View Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>View Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>View Type</em>' attribute.
	 * @see #setViewType(String)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getStyle_ViewType()
	 * @model required="true"
	 * @generated
	 */
	String getViewType();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.Style#getViewType
	 * <em>View Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>View Type</em>' attribute.
	 * @see #getViewType()
	 * @generated
	 */
	void setViewType(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getStyle_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.Style#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' containment reference.
	 * @see #setValue(EObject)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getStyle_Value()
	 * @model containment="true"
	 * @generated
	 */
	EObject getValue();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.Style#getValue <em>Value</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' containment reference.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(EObject value);

	/**
	 * Returns the value of the '<em><b>Wrapped Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Wrapped Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Wrapped Value</em>' attribute.
	 * @see #setWrappedValue(Object)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getStyle_WrappedValue()
	 * @model dataType="com.elrovik.flower.mp.Transient"
	 * @generated
	 */
	Object getWrappedValue();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.Style#getWrappedValue
	 * <em>Wrapped Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Wrapped Value</em>' attribute.
	 * @see #getWrappedValue()
	 * @generated
	 */
	void setWrappedValue(Object value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model required="true"
	 * @generated
	 */
	EObject createValue(EClass eClass);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	EObject createValue();

	/**
	 * Returns the value of the '<em><b>Previous Container</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Previous Container</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Previous Container</em>' attribute.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getStyle_PreviousContainer()
	 * @model dataType="com.elrovik.flower.mp.Transient"
	 * @generated
	 */
	EObject getPreviousContainer();
} // Style
