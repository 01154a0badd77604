package com.elrovik.flower.mp.notation;

import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>View</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getViewDescriptor <em>View Descriptor</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getRequiredViewDescriptor <em>Required View Descriptor</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getRefElement <em>Ref Element</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getViewType <em>View Type</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getViewDetails <em>View Details</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getViewDetailsStr <em>View Details Str</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getPersistentChildren <em>Persistent Children</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getTransientChildren <em>Transient Children</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#isTransientChild <em>Transient Child</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#isWasTransientChild <em>Was Transient Child</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getSourceEdges <em>Source Edges</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getTargetEdges <em>Target Edges</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getStylesContainer <em>Styles Container</em>}</li>
 *   <li>{@link com.elrovik.flower.mp.notation.View#getTypeId <em>Type Id</em>}</li>
 * </ul>
 *
 * @see com.elrovik.flower.mp.notation.NotationPackage#getView()
 */
public interface View extends NamedElement, NestingLevelProvider {
	/**
	 * Returns the value of the '<em><b>View Descriptor</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>View Descriptor</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>View Descriptor</em>' reference.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_ViewDescriptor()
	 */
	ViewDescriptor getViewDescriptor();

	/**
	 * Returns the value of the '<em><b>Required View Descriptor</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Required View Descriptor</em>' reference isn't
	 * clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Required View Descriptor</em>' reference.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_RequiredViewDescriptor()
	 */
	ViewDescriptor getRequiredViewDescriptor();

	/**
	 * Returns the value of the '<em><b>Notify Adapter</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Notify Adapter</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Notify Adapter</em>' reference.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_NotifyAdapter()
	 */
	ElementStyleAdapter getNotifyAdapter();

	/**
	 * <!-- begin-user-doc -->
	 * A method that bootstraps the initialisation of all transient children in their
	 * ownership hierarchy for their first use.
	 * To be called whenever accessing a possibly transient wrapper is about to happen.
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void initAllChildrenForTransientUse();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model dataType="com.elrovik.flower.mp.Transient"
	 * @generated
	 */
	Element getRefElement();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model dataType="com.elrovik.flower.mp.Transient"
	 * @generated
	 */
	void setRefElement(Element element);

	/**
	 * Returns the value of the '<em><b>View Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>View Type</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>View Type</em>' attribute.
	 * @see #setViewType(String)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_ViewType()
	 */
	String getViewType();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.View#getViewType <em>View Type</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>View Type</em>' attribute.
	 * @see #getViewType()
	 */
	void setViewType(String value);

	/**
	 * Returns the value of the '<em><b>View Details</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>View Details</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>View Details</em>' attribute.
	 * @see #setViewDetails(Object)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_ViewDetails()
	 */
	Object getViewDetails();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.View#getViewDetails
	 * <em>View Details</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>View Details</em>' attribute.
	 * @see #getViewDetails()
	 */
	void setViewDetails(Object value);

	/**
	 * Returns the value of the '<em><b>View Details Str</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>View Details Str</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>View Details Str</em>' attribute.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_ViewDetailsStr()
	 */
	String getViewDetailsStr();

	/**
	 * Returns the value of the '<em><b>Persistent Children</b></em>' containment reference list.
	 * The list contents are of type {@link com.elrovik.flower.mp.notation.Node}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Persistent Children</em>' containment reference
	 * list isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Persistent Children</em>' containment reference list.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_PersistentChildren()
	 */
	EList<Node> getPersistentChildren();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Node createPersistentChildren(String ref, EClass eClass);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Node createPersistentChildren(String ref);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Node getPersistentChildren(String Id);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Node getPersistentChildren(String id, boolean resolve, EClass eClass, boolean allowTypeChange);

	/**
	 * Returns the value of the '<em><b>Transient Children</b></em>' containment reference list.
	 * The list contents are of type {@link com.elrovik.flower.mp.notation.Node}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Transient Children</em>' containment reference
	 * list isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Transient Children</em>' containment reference list.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_TransientChildren()
	 */
	EList<Node> getTransientChildren();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Node createTransientChildren(String ref, EClass eClass);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Node createTransientChildren(String ref);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Node getTransientChildren(String id);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Node getTransientChildren(String id, boolean resolve, EClass eClass, boolean allowTypeChange);

	/**
	 * Returns the value of the '<em><b>Is Transient Child</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * Returns whether this View is a transient child.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Transient Child</em>' attribute.
	 * @see #setIsTransientChild(boolean)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_IsTransientChild()
	 */
	boolean isTransientChild();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.View#isTransientChild
	 * <em>Is Transient Child</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Transient Child</em>' attribute.
	 * @see #isTransientChild()
	 */
	void setIsTransientChild(boolean value);

	/**
	 * Returns the value of the '<em><b>Was Transient Child</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Was Transient Child</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Was Transient Child</em>' attribute.
	 * @see #setWasTransientChild(boolean)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_WasTransientChild()
	 */
	boolean isWasTransientChild();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.View#isWasTransientChild
	 * <em>Was Transient Child</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Was Transient Child</em>' attribute.
	 * @see #isWasTransientChild()
	 */
	void setWasTransientChild(boolean value);

	/**
	 * <!-- begin-user-doc -->
	 * @return children of the receiver
	 * <!-- end-user-doc -->
	 * @model derived="true"
	 * @generated
	 */
	EList<Node> getAllChildren();

	/**
	 * <!-- begin-user-doc -->
	 * @return first child of the receiver matching given id, null if not found
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Node getAllChildren(String Id);

	/**
	 * <!-- begin-user-doc -->
	 * @return first child of the receiver matching given id, mapping to EClass eClass, null if not found or 
	 * found but of a different type than eClass
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Node getAllChildren(String id, boolean resolve, EClass eClass);

	/**
	 * Returns the value of the '<em><b>Source Edges</b></em>' containment reference list.
	 * The list contents are of type {@link com.elrovik.flower.mp.notation.Edge}.
	 * It is bidirectional and its opposite is '{@link com.elrovik.flower.mp.notation.Edge#getSource
	 * <em>Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Source Edges</em>' containment reference list
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Edges</em>' containment reference list.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_SourceEdges()
	 * @see com.elrovik.flower.mp.notation.Edge#getSource
	 */
	EList<Edge> getSourceEdges();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Edge getSourceEdges(String Id);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Edge getSourceEdges(String id, boolean resolve, EClass eClass);

	/**
	 * Returns the value of the '<em><b>Target Edges</b></em>' containment reference list.
	 * The list contents are of type {@link com.elrovik.flower.mp.notation.Edge}.
	 * It is bidirectional and its opposite is '{@link com.elrovik.flower.mp.notation.Edge#getTarget
	 * <em>Target</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Target Edges</em>' containment reference list
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Edges</em>' containment reference list.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_TargetEdges()
	 * @see com.elrovik.flower.mp.notation.Edge#getTarget
	 */
	EList<Edge> getTargetEdges();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Edge getTargetEdges(String Id);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Edge getTargetEdges(String id, boolean resolve, EClass eClass);

	/**
	 * Returns the value of the '<em><b>Styles</b></em>' containment reference
	 * list. The list contents are of type
	 * {@link com.elrovik.flower.mp.notation.Style}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Styles</em>' containment reference list isn't
	 * clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Styles</em>' containment reference list.
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_Styles()
	 */
	EList<Style> getStyles();

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 */
	Style createStyles(EClass eClass);

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 */
	Style createStyles();

	/**
	 * Returns the value of the '<em><b>Styles Container</b></em>' containment
	 * reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Styles Container</em>' containment reference
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Styles Container</em>' containment
	 *         reference.
	 * @see #setStylesContainer(Styles)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_StylesContainer()
	 */
	Styles getStylesContainer();

	/**
	 * Sets the value of the '
	 * {@link com.elrovik.flower.mp.notation.View#getStylesContainer
	 * <em>Styles Container</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Styles Container</em>' containment
	 *        reference.
	 * @see #getStylesContainer()
	 */
	void setStylesContainer(Styles value);

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 */
	Styles createStylesContainer();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model dataType="com.elrovik.flower.mp.Transient"
	 */
	Style getCachedInheritingStyle(Style style);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model required="true" dataType="com.elrovik.flower.mp.Transient"
	 */
	Style getCachedInheritingStyleForValues(String viewType, String name);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model required="true" dataType="com.elrovik.flower.mp.Transient"
	 */
	void updateCachedInheritingStyle(Style style);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 */
	void clearCachedInheritingStyles();

	/**
	 * Returns the value of the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Can be used for customizations performed on this View.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Id</em>' attribute.
	 * @see #setTypeId(int)
	 * @see com.elrovik.flower.mp.notation.NotationPackage#getView_TypeId()
	 */
	int getTypeId();

	/**
	 * Sets the value of the '{@link com.elrovik.flower.mp.notation.View#getTypeId
	 * <em>Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type Id</em>' attribute.
	 * @see #getTypeId()
	 */
	void setTypeId(int value);

} // View
