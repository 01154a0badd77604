/*
 * Implements a diagram view that also behaves as a UML2 parameterable and packageable element. It
 * holds two template-parameter links kept in step with the TemplateParameter's opposite lists, a
 * lazily created containment list of edges, a contained default styles view, a resource URI
 * string, a one-way package reference and a boolean flag. The setters for the two-sided links
 * first detach from the old partner, then attach to the new one, then store the field, collecting
 * notifications in one chain that is dispatched at the end. The reflective eGet/eSet/eUnset/eIsSet
 * switch on this class's feature IDs. The two mapping methods translate those IDs to and from
 * UML2's IDs, so UML2 code can address the same features.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.ParameterableElement;
import org.eclipse.uml2.uml.TemplateParameter;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;
import org.eclipse.uml2.uml.internal.operations.ParameterableElementOperations;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagram</b></em>'.
 * It extends the View implementation and carries the features that UML2's
 * <code>PackageableElementImpl</code> adds (owning template parameter, template parameter).
 * <!-- end-user-doc -->
 */
public class DiagramImpl extends ViewImpl implements Diagram {
	/**
	 * Non-containment link whose opposite is the parameter's parametered element. It may hold an
	 * unresolved proxy until getTemplateParameter resolves it.
	 */
	protected TemplateParameter templateParameter;

	/**
	 * Stays null until getPersistentEdges first runs; eIsSet reads the field directly so that
	 * asking does not create the list.
	 */
	protected EList<Edge> persistentEdges;

	/**
	 * Held as a containment without a declared opposite, so setting it makes this diagram the
	 * view's container.
	 */
	protected View defaultStylesView;

	protected static final String RESOURCE_URI_EDEFAULT = null;

	protected String resourceURI = RESOURCE_URI_EDEFAULT;

	/**
	 * One-way reference: no opposite end is updated when it changes, and proxies are resolved only
	 * on read.
	 */
	protected org.eclipse.uml2.uml.Package newElementsPackage;

	protected static final boolean SHOW_NEW_ELEMENTS_DIALOG_EDEFAULT = false;

	protected boolean showNewElementsDialog = SHOW_NEW_ELEMENTS_DIALOG_EDEFAULT;

	protected DiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.DIAGRAM;
	}

	/**
	 * The container is returned only when it holds this diagram through this feature; a diagram
	 * contained in any other way reports null.
	 */
	public TemplateParameter getOwningTemplateParameter() {
		if (eContainerFeatureID() != NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER) return null;
		return (TemplateParameter)eInternalContainer();
	}

	/**
	 * Updates only the container pointer, because callers have already handled the parameter's
	 * side. Because the owning parameter subsets the template parameter, a non-null owner is also
	 * made the template parameter. That call dispatches its own notifications at once, outside
	 * msgs. Passing null leaves templateParameter as it was.
	 */
	public NotificationChain basicSetOwningTemplateParameter(TemplateParameter newOwningTemplateParameter, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newOwningTemplateParameter, NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER, msgs);
		// owning template parameter subsets template parameter
		if (newOwningTemplateParameter != null && newOwningTemplateParameter != getTemplateParameter()) {
			setTemplateParameter(newOwningTemplateParameter);
		}
		return msgs;
	}

	public void setOwningTemplateParameter(TemplateParameter newOwningTemplateParameter) {
		// Work is needed when the parameter differs from the current container, or when it is the
		// same object but holds the diagram through another feature. Otherwise only a SET
		// notification with identical old and new values is sent.
		if (newOwningTemplateParameter != eInternalContainer() || (eContainerFeatureID() != NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER && newOwningTemplateParameter != null)) {
			// Stops a cycle in which the new parameter already lies inside this diagram's own
			// containment tree.
			if (EcoreUtil.isAncestor(this, newOwningTemplateParameter))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// An object has at most one container, so it leaves the old one before joining the new
			// one.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newOwningTemplateParameter != null)
				msgs = ((InternalEObject)newOwningTemplateParameter).eInverseAdd(this, UMLPackage.TEMPLATE_PARAMETER__OWNED_PARAMETERED_ELEMENT, TemplateParameter.class, msgs);
			msgs = basicSetOwningTemplateParameter(newOwningTemplateParameter, msgs);
			// Notifications from every step are dispatched once, after both ends agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER, newOwningTemplateParameter, newOwningTemplateParameter));
	}

	public TemplateParameter getTemplateParameter() {
		// A proxy is resolved on first read. The field is replaced, and a RESOLVE notification
		// sent, only when resolution yields a different object; otherwise the proxy stays.
		if (templateParameter != null && templateParameter.eIsProxy()) {
			InternalEObject oldTemplateParameter = (InternalEObject)templateParameter;
			templateParameter = (TemplateParameter)eResolveProxy(oldTemplateParameter);
			if (templateParameter != oldTemplateParameter) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NotationPackage.DIAGRAM__TEMPLATE_PARAMETER, oldTemplateParameter, templateParameter));
			}
		}
		return templateParameter;
	}

	/**
	 * Stores the field and queues a notification, starting a new chain if msgs is null. It never
	 * touches the opposite end, so callers must keep both sides in step.
	 */
	public NotificationChain basicSetTemplateParameter(TemplateParameter newTemplateParameter, NotificationChain msgs) {
		TemplateParameter oldTemplateParameter = templateParameter;
		templateParameter = newTemplateParameter;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.DIAGRAM__TEMPLATE_PARAMETER, oldTemplateParameter, newTemplateParameter);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTemplateParameter(TemplateParameter newTemplateParameter) {
		// The order is: remove from the old parameter's parametered element list, add to the new
		// one's, then store locally. Passing the current value skips all of this and sends a SET
		// with equal old and new values.
		if (newTemplateParameter != templateParameter) {
			NotificationChain msgs = null;
			if (templateParameter != null)
				msgs = ((InternalEObject)templateParameter).eInverseRemove(this, UMLPackage.TEMPLATE_PARAMETER__PARAMETERED_ELEMENT, TemplateParameter.class, msgs);
			if (newTemplateParameter != null)
				msgs = ((InternalEObject)newTemplateParameter).eInverseAdd(this, UMLPackage.TEMPLATE_PARAMETER__PARAMETERED_ELEMENT, TemplateParameter.class, msgs);
			msgs = basicSetTemplateParameter(newTemplateParameter, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.DIAGRAM__TEMPLATE_PARAMETER, newTemplateParameter, newTemplateParameter));
	}

	/**
	 * Both checks delegate to UML2's static ParameterableElementOperations helpers with this
	 * diagram as the element.
	 */
	public boolean isCompatibleWith(ParameterableElement p) {
		return ParameterableElementOperations.isCompatibleWith(this, p);
	}

	public boolean isTemplateParameter() {
		return ParameterableElementOperations.isTemplateParameter(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Packageable elements are public by default.
	 * <!-- end-user-doc -->
	 */
	@Override
	public VisibilityKind getVisibility() {
		return isSetVisibility() ? super.getVisibility() : VisibilityKind.PUBLIC_LITERAL;
	}

	public EList<Edge> getPersistentEdges() {
		// The list is a containment list, so adding an edge gives it this diagram as its container
		// and removes it from any previous container.
		if (persistentEdges == null) {
			persistentEdges = new EObjectContainmentEList<Edge>(Edge.class, this, NotationPackage.DIAGRAM__PERSISTENT_EDGES);
		}
		return persistentEdges;
	}

	public Edge createPersistentEdges(String id, EClass eClass) {
		// The instance comes from the given EClass and is cast to Edge, so a non-Edge class fails
		// there. It is added to the list before being named, and named only when id is non-null.
		Edge newPersistentEdges = (Edge) create(eClass);
		getPersistentEdges().add(newPersistentEdges);
		if (id != null) newPersistentEdges.setName(id);
		return newPersistentEdges;
	}

	public Edge createPersistentEdges(String id) {
		return createPersistentEdges(id, NotationPackage.Literals.EDGE);
	}

	public Edge getPersistentEdges(String id) {
		// Case-sensitive lookup of any class that never creates an edge.
		return getPersistentEdges(id, false, null, false);
	}

	public Edge getPersistentEdges(String id, boolean ignoreCase, EClass eClass, boolean createOnDemand) {
		// Creates an edge only when none was found, createOnDemand is true and eClass is given.
		// For example, ("e1", false, null, true) still returns null when "e1" is missing.
		Edge edge = findNode(getPersistentEdges(), id, ignoreCase, eClass);
		if (edge == null && createOnDemand && eClass != null) {
			return createPersistentEdges(id, eClass);
		}
		return edge;
	}

	public View getDefaultStylesView() {
		return defaultStylesView;
	}

	/**
	 * Same pattern as basicSetTemplateParameter: the field is stored and a notification queued,
	 * with the other end left alone.
	 */
	public NotificationChain basicSetDefaultStylesView(View newDefaultStylesView, NotificationChain msgs) {
		View oldDefaultStylesView = defaultStylesView;
		defaultStylesView = newDefaultStylesView;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.DIAGRAM__DEFAULT_STYLES_VIEW, oldDefaultStylesView, newDefaultStylesView);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefaultStylesView(View newDefaultStylesView) {
		// EOPPOSITE_FEATURE_BASE minus this feature's ID is the container-feature ID a contained
		// object records when its reference has no declared opposite. So the old view is detached
		// from this diagram, and the new view leaves its current container and becomes contained
		// here.
		if (newDefaultStylesView != defaultStylesView) {
			NotificationChain msgs = null;
			if (defaultStylesView != null)
				msgs = ((InternalEObject)defaultStylesView).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.DIAGRAM__DEFAULT_STYLES_VIEW, null, msgs);
			if (newDefaultStylesView != null)
				msgs = ((InternalEObject)newDefaultStylesView).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.DIAGRAM__DEFAULT_STYLES_VIEW, null, msgs);
			msgs = basicSetDefaultStylesView(newDefaultStylesView, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.DIAGRAM__DEFAULT_STYLES_VIEW, newDefaultStylesView, newDefaultStylesView));
	}

	public String getResourceURI() {
		return resourceURI;
	}

	public void setResourceURI(String newResourceURI) {
		String oldResourceURI = resourceURI;
		resourceURI = newResourceURI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.DIAGRAM__RESOURCE_URI, oldResourceURI, resourceURI));
	}

	/**
	 * Resolves a proxy lazily, as getTemplateParameter does, and notifies RESOLVE only when the
	 * object changes.
	 */
	public org.eclipse.uml2.uml.Package getNewElementsPackage() {
		if (newElementsPackage != null && newElementsPackage.eIsProxy()) {
			InternalEObject oldNewElementsPackage = (InternalEObject)newElementsPackage;
			newElementsPackage = (org.eclipse.uml2.uml.Package)eResolveProxy(oldNewElementsPackage);
			if (newElementsPackage != oldNewElementsPackage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NotationPackage.DIAGRAM__NEW_ELEMENTS_PACKAGE, oldNewElementsPackage, newElementsPackage));
			}
		}
		return newElementsPackage;
	}

	/**
	 * Stores the reference as given, proxy or not; resolution waits for the next
	 * getNewElementsPackage call.
	 */
	public void setNewElementsPackage(org.eclipse.uml2.uml.Package newNewElementsPackage) {
		org.eclipse.uml2.uml.Package oldNewElementsPackage = newElementsPackage;
		newElementsPackage = newNewElementsPackage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.DIAGRAM__NEW_ELEMENTS_PACKAGE, oldNewElementsPackage, newElementsPackage));
	}

	public boolean isShowNewElementsDialog() {
		return showNewElementsDialog;
	}

	public void setShowNewElementsDialog(boolean newShowNewElementsDialog) {
		boolean oldShowNewElementsDialog = showNewElementsDialog;
		showNewElementsDialog = newShowNewElementsDialog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.DIAGRAM__SHOW_NEW_ELEMENTS_DIALOG, oldShowNewElementsDialog, showNewElementsDialog));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetOwningTemplateParameter((TemplateParameter)otherEnd, msgs);
			case NotationPackage.DIAGRAM__TEMPLATE_PARAMETER:
				if (templateParameter != null)
					msgs = ((InternalEObject)templateParameter).eInverseRemove(this, UMLPackage.TEMPLATE_PARAMETER__PARAMETERED_ELEMENT, TemplateParameter.class, msgs);
				return basicSetTemplateParameter((TemplateParameter)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER:
				return eBasicSetContainer(null, NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER, msgs);
			case NotationPackage.DIAGRAM__TEMPLATE_PARAMETER:
				return basicSetTemplateParameter(null, msgs);
			case NotationPackage.DIAGRAM__PERSISTENT_EDGES:
				return ((InternalEList<?>)getPersistentEdges()).basicRemove(otherEnd, msgs);
			case NotationPackage.DIAGRAM__DEFAULT_STYLES_VIEW:
				return basicSetDefaultStylesView(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER:
				return eInternalContainer().eInverseRemove(this, UMLPackage.TEMPLATE_PARAMETER__OWNED_PARAMETERED_ELEMENT, TemplateParameter.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER:
				return getOwningTemplateParameter();
			case NotationPackage.DIAGRAM__TEMPLATE_PARAMETER:
				// With resolve false, the raw field is returned, possibly an unresolved proxy, and
				// no notification is triggered.
				return resolve ? getTemplateParameter() : templateParameter;
			case NotationPackage.DIAGRAM__PERSISTENT_EDGES:
				return getPersistentEdges();
			case NotationPackage.DIAGRAM__DEFAULT_STYLES_VIEW:
				return getDefaultStylesView();
			case NotationPackage.DIAGRAM__RESOURCE_URI:
				return getResourceURI();
			case NotationPackage.DIAGRAM__NEW_ELEMENTS_PACKAGE:
				return resolve ? getNewElementsPackage() : newElementsPackage;
			case NotationPackage.DIAGRAM__SHOW_NEW_ELEMENTS_DIALOG:
				return isShowNewElementsDialog();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER:
				setOwningTemplateParameter((TemplateParameter)newValue);
				return;
			case NotationPackage.DIAGRAM__TEMPLATE_PARAMETER:
				setTemplateParameter((TemplateParameter)newValue);
				return;
			case NotationPackage.DIAGRAM__PERSISTENT_EDGES:
				// Replaces the contents: clearing detaches every current edge from the diagram,
				// then newValue, which must be a Collection of Edge, is added in order.
				getPersistentEdges().clear();
				getPersistentEdges().addAll((Collection<? extends Edge>)newValue);
				return;
			case NotationPackage.DIAGRAM__DEFAULT_STYLES_VIEW:
				setDefaultStylesView((View)newValue);
				return;
			case NotationPackage.DIAGRAM__RESOURCE_URI:
				setResourceURI((String)newValue);
				return;
			case NotationPackage.DIAGRAM__NEW_ELEMENTS_PACKAGE:
				setNewElementsPackage((org.eclipse.uml2.uml.Package)newValue);
				return;
			case NotationPackage.DIAGRAM__SHOW_NEW_ELEMENTS_DIALOG:
				// A null Boolean fails when it is unboxed.
				setShowNewElementsDialog((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER:
				// Leaves the owning parameter, but basicSetOwningTemplateParameter(null) leaves
				// templateParameter as it is.
				setOwningTemplateParameter((TemplateParameter)null);
				return;
			case NotationPackage.DIAGRAM__TEMPLATE_PARAMETER:
				setTemplateParameter((TemplateParameter)null);
				return;
			case NotationPackage.DIAGRAM__PERSISTENT_EDGES:
				getPersistentEdges().clear();
				return;
			case NotationPackage.DIAGRAM__DEFAULT_STYLES_VIEW:
				setDefaultStylesView((View)null);
				return;
			case NotationPackage.DIAGRAM__RESOURCE_URI:
				setResourceURI(RESOURCE_URI_EDEFAULT);
				return;
			case NotationPackage.DIAGRAM__NEW_ELEMENTS_PACKAGE:
				setNewElementsPackage((org.eclipse.uml2.uml.Package)null);
				return;
			case NotationPackage.DIAGRAM__SHOW_NEW_ELEMENTS_DIALOG:
				setShowNewElementsDialog(SHOW_NEW_ELEMENTS_DIALOG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER:
				// Derived from the container rather than from a field.
				return getOwningTemplateParameter() != null;
			case NotationPackage.DIAGRAM__TEMPLATE_PARAMETER:
				return templateParameter != null;
			case NotationPackage.DIAGRAM__PERSISTENT_EDGES:
				// A list that was never created and an empty list both count as unset.
				return persistentEdges != null && !persistentEdges.isEmpty();
			case NotationPackage.DIAGRAM__DEFAULT_STYLES_VIEW:
				return defaultStylesView != null;
			case NotationPackage.DIAGRAM__RESOURCE_URI:
				// Because the default is null, this comes to resourceURI != null.
				return RESOURCE_URI_EDEFAULT == null ? resourceURI != null : !RESOURCE_URI_EDEFAULT.equals(resourceURI);
			case NotationPackage.DIAGRAM__NEW_ELEMENTS_PACKAGE:
				return newElementsPackage != null;
			case NotationPackage.DIAGRAM__SHOW_NEW_ELEMENTS_DIALOG:
				return showNewElementsDialog != SHOW_NEW_ELEMENTS_DIALOG_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Maps the UML2 feature IDs of <code>ParameterableElement</code> and <code>PackageableElement</code>
	 * to the IDs of this class.
	 * <!-- end-user-doc -->
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Converts an ID of this class into the given supertype's ID, returning -1 when that
		// supertype lacks the feature. For ParameterableElement, only the two template features
		// map.
		if (baseClass == ParameterableElement.class) {
			switch (derivedFeatureID) {
				case NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER: return UMLPackage.PARAMETERABLE_ELEMENT__OWNING_TEMPLATE_PARAMETER;
				case NotationPackage.DIAGRAM__TEMPLATE_PARAMETER: return UMLPackage.PARAMETERABLE_ELEMENT__TEMPLATE_PARAMETER;
				default: return -1;
			}
		}
		if (baseClass == PackageableElement.class) {
			// IDs below NAMED_ELEMENT_FEATURE_COUNT are returned as they are, so those inherited
			// features must share numbering in both packages. Only the two template features map
			// to PackageableElement's own IDs.
			if (derivedFeatureID < UMLPackage.NAMED_ELEMENT_FEATURE_COUNT) return derivedFeatureID;
			switch (derivedFeatureID) {
				case NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER: return UMLPackage.PACKAGEABLE_ELEMENT__OWNING_TEMPLATE_PARAMETER;
				case NotationPackage.DIAGRAM__TEMPLATE_PARAMETER: return UMLPackage.PACKAGEABLE_ELEMENT__TEMPLATE_PARAMETER;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// The reverse mapping, but unlike eBaseStructuralFeatureID it returns an unknown base ID
		// unchanged instead of -1. Classes other than the two UML2 interfaces are handled by the
		// superclass.
		if (baseClass == ParameterableElement.class) {
			switch (baseFeatureID) {
				case UMLPackage.PARAMETERABLE_ELEMENT__OWNING_TEMPLATE_PARAMETER: return NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER;
				case UMLPackage.PARAMETERABLE_ELEMENT__TEMPLATE_PARAMETER: return NotationPackage.DIAGRAM__TEMPLATE_PARAMETER;
				default: return baseFeatureID;
			}
		}
		if (baseClass == PackageableElement.class) {
			switch (baseFeatureID) {
				case UMLPackage.PACKAGEABLE_ELEMENT__OWNING_TEMPLATE_PARAMETER: return NotationPackage.DIAGRAM__OWNING_TEMPLATE_PARAMETER;
				case UMLPackage.PACKAGEABLE_ELEMENT__TEMPLATE_PARAMETER: return NotationPackage.DIAGRAM__TEMPLATE_PARAMETER;
				default: return baseFeatureID;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// A new diagram appends " (resourceURI: null, showNewElementsDialog: false)" to the
		// superclass text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (resourceURI: ");
		result.append(resourceURI);
		result.append(", showNewElementsDialog: ");
		result.append(showNewElementsDialog);
		result.append(')');
		return result.toString();
	}

} //DiagramImpl
