package com.elrovik.flower.mp.notation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.PackageableElement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Diagram</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.elrovik.flower.mp.notation.Diagram#getPersistentEdges <em>Persistent Edges</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.Diagram#getDefaultStylesView <em>Default Styles View</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.Diagram#getResourceURI <em>Resource URI</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.Diagram#getNewElementsPackage <em>New Elements Package</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.Diagram#isShowNewElementsDialog <em>Show New Elements Dialog</em>}</li>
 * </ul>
 *
 * @see com.elrovik.flower.mp.notation.NotationPackage#getDiagram()
 * @model
 * @generated
 */
public interface Diagram extends View, PackageableElement {
	/**
	 * Returns the value of the '<em><b>Persistent Edges</b></em>' containment reference list.
	 * The list contents are of type {@link com.elrovik.flower.mp.notation.Edge}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Persistent Edges</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Persistent Edges</em>' containment reference list.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getDiagram_PersistentEdges()
	 * @model dataType="com.elrovik.flower.mp.Transient" containment="true"
	 * @generated
	 */
	EList<Edge> getPersistentEdges();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model required="true"
	 * @generated
	 */
	Edge createPersistentEdges(String id, EClass eClass);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model required="true"
	 * @generated
	 */
	Edge createPersistentEdges(String id);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model required="true"
	 * @generated
	 */
	Edge getPersistentEdges(String id);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model required="true" failIfNull="true" createRequired="true" allowEClassChange="true"
	 * @generated
	 */
	Edge getPersistentEdges(String id, boolean resolve, EClass eClass, boolean authorizeTypeChange);

	/**
	 * Returns the value of the '<em><b>Default Styles View</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * A View that is used to provide the default style.
	 * 
	 * All new Views for this Diagram will base their styles
	 * on this View.
	 * 
	 * This View must have it's StylesContainer set.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Default Styles View</em>' containment reference.
	 * @see #setDefaultStylesView(View)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getDiagram_DefaultStylesView()
	 * @model containment="true"
	 * @generated
	 */
	View getDefaultStylesView();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.Diagram#getDefaultStylesView <em>Default Styles View</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Default Styles View</em>' containment reference.
	 * @see #getDefaultStylesView()
	 * @generated
	 */
	void setDefaultStylesView(View value);

	/**
	 * Returns the value of the '<em><b>Resource URI</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Resource URI</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Resource URI</em>' attribute.
	 * @see #setResourceURI(String)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getDiagram_ResourceURI()
	 * @model
	 * @generated
	 */
	String getResourceURI();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.Diagram#getResourceURI <em>Resource URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Resource URI</em>' attribute.
	 * @see #getResourceURI()
	 * @generated
	 */
	void setResourceURI(String value);

	/**
	 * Returns the value of the '<em><b>New Elements Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>New Elements Package</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>New Elements Package</em>' reference.
	 * @see #setNewElementsPackage(org.eclipse.uml2.uml.Package)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getDiagram_NewElementsPackage()
	 * @model annotation="http://www.eclipse.org/uml2/2.0.0/UML originalName='package'"
	 * @generated
	 */
	org.eclipse.uml2.uml.Package getNewElementsPackage();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.Diagram#getNewElementsPackage <em>New Elements Package</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>New Elements Package</em>' reference.
	 * @see #getNewElementsPackage()
	 * @generated
	 */
	void setNewElementsPackage(org.eclipse.uml2.uml.Package value);

	/**
	 * Returns the value of the '<em><b>Show New Elements Dialog</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Show New Elements Dialog</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Show New Elements Dialog</em>' attribute.
	 * @see #setShowNewElementsDialog(boolean)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getDiagram_ShowNewElementsDialog()
	 * @model default="false" dataType="com.elrovik.flower.mp.Transient" required="true"
	 * @generated
	 */
	boolean isShowNewElementsDialog();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.Diagram#isShowNewElementsDialog <em>Show New Elements Dialog</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Show New Elements Dialog</em>' attribute.
	 * @see #isShowNewElementsDialog()
	 * @generated
	 */
	void setShowNewElementsDialog(boolean value);

} // Diagram
