/*
 * A diagram view tied to a UML element. It contains persistent and transient child nodes, is
 * linked to the edges that start or end at it, and carries styles. Its view type selects a view
 * descriptor from the registry, which supplies the nesting level and an adapter attached to the
 * referenced element. Style lookup walks up from this view through its containing views and a
 * diagram's default styles view, and caches the result per key. Any change to a view's style list
 * clears the cache of that view and of every view it contains.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NestingLevelProvider;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.Styles;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.internal.impl.NamedElementImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>View</b></em>'.
 * <!-- end-user-doc -->
 */
public class ViewImpl extends NamedElementImpl implements View {
	protected static final String VIEW_TYPE_EDEFAULT = null;

	/**
	 * Key used to look up the view descriptor in ViewDescriptorRegistry.
	 */
	protected String viewType = VIEW_TYPE_EDEFAULT;

	/**
	 * May hold an unresolved proxy; getRefElement resolves it on read, while basicGetRefElement
	 * does not.
	 */
	protected Element refElement;

	protected static final Object VIEW_DETAILS_EDEFAULT = null;

	protected Object viewDetails = VIEW_DETAILS_EDEFAULT;

	/**
	 * Containment list created on first access; nodes added here leave their former container.
	 */
	protected EList<Node> persistentChildren;

	/**
	 * Works like persistentChildren but holds nodes created as transient; getAllChildren lists
	 * these after the persistent ones.
	 */
	protected EList<Node> transientChildren;

	protected static final boolean IS_TRANSIENT_CHILD_EDEFAULT = false;

	/**
	 * Set to true by createTransientChildren after the node has been added.
	 */
	protected boolean isTransientChild = IS_TRANSIENT_CHILD_EDEFAULT;

	protected static final boolean WAS_TRANSIENT_CHILD_EDEFAULT = false;

	protected boolean wasTransientChild = WAS_TRANSIENT_CHILD_EDEFAULT;

	/**
	 * Kept in step with each edge's source: adding an edge here sets its source to this view, and
	 * setting an edge's source to this view adds the edge here.
	 */
	protected EList<Edge> sourceEdges;

	/**
	 * Kept in step with each edge's target in the same way.
	 */
	protected EList<Edge> targetEdges;

	/**
	 * The list subclass created in getStyles clears the inheriting-style cache on every change.
	 */
	protected EList<Style> styles;

	/**
	 * Contained object that findInheritingStyle reads when this view serves as a diagram's default
	 * styles view.
	 */
	protected Styles stylesContainer;

	/**
	 * Not a modelled feature: kept in memory only.
	 */
	protected int typeId;

	/**
	 * Created on first demand by the view descriptor and attached to the ref element.
	 */
	protected ElementStyleAdapter notifyAdapter;

	/**
	 * Unique key of a style (see {@link Style#getUniqueKey()}) to the style in force for this view.
	 */
	protected HashMap<String, Style> cachedInheritingStyles = new HashMap<String, Style>();

	protected ViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.VIEW;
	}

	public ViewDescriptor getViewDescriptor() {
		// Returns whatever the registry holds for the current view type, so changing the view type
		// changes which descriptor is found.
		return ViewDescriptorRegistry.getInstance().getDescriptor(getViewType());
	}

	public ViewDescriptor getRequiredViewDescriptor() {
		ViewDescriptor viewDescriptor = getViewDescriptor();
		if (viewDescriptor == null) {
			// Fails at once for callers that cannot go on without a descriptor.
			throw new IllegalStateException("No view descriptor registered for view type " + getViewType());
		}
		return viewDescriptor;
	}

	public ElementStyleAdapter getNotifyAdapter() {
		// The adapter is made once and then kept. While there is no descriptor, or the descriptor
		// returns null, every call tries again.
		if (notifyAdapter == null) {
			ViewDescriptor viewDescriptor = getViewDescriptor();
			if (viewDescriptor != null) {
				notifyAdapter = viewDescriptor.createNotifyAdapter(this);
				if (notifyAdapter != null) {
					// getRefElement resolves a proxy first, so the adapter is attached to the
					// loaded element.
					notifyAdapter.attachTo(getRefElement());
				}
			}
		}
		return notifyAdapter;
	}

	public void initAllChildrenForTransientUse() {
		// Creates this view's adapter first and then recurses depth-first into the persistent and
		// then the transient children, so the whole subtree ends up with adapters.
		getNotifyAdapter();
		for (Node child : getAllChildren()) {
			child.initAllChildrenForTransientUse();
		}
	}

	public Element getRefElement() {
		// If eResolveProxy cannot load the target it returns the proxy itself, so the field stays
		// the same and no RESOLVE notification is sent.
		if (refElement != null && refElement.eIsProxy()) {
			InternalEObject oldRefElement = (InternalEObject)refElement;
			refElement = (Element)eResolveProxy(oldRefElement);
			if (refElement != oldRefElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NotationPackage.VIEW__REF_ELEMENT, oldRefElement, refElement));
			}
		}
		return refElement;
	}

	public Element basicGetRefElement() {
		return refElement;
	}

	public void setRefElement(Element newRefElement) {
		Element oldRefElement = refElement;
		refElement = newRefElement;
		// Only an adapter that already exists is moved from the old element to the new one. An
		// adapter created later attaches to whatever element is current at that time.
		if (notifyAdapter != null && oldRefElement != newRefElement) {
			notifyAdapter.detachFrom(oldRefElement);
			notifyAdapter.attachTo(newRefElement);
		}
		// Unlike the adapter move, this notification is sent even when the element is unchanged.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.VIEW__REF_ELEMENT, oldRefElement, refElement));
	}

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String newViewType) {
		String oldViewType = viewType;
		viewType = newViewType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.VIEW__VIEW_TYPE, oldViewType, viewType));
	}

	public Object getViewDetails() {
		return viewDetails;
	}

	public void setViewDetails(Object newViewDetails) {
		Object oldViewDetails = viewDetails;
		viewDetails = newViewDetails;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.VIEW__VIEW_DETAILS, oldViewDetails, viewDetails));
	}

	public String getViewDetailsStr() {
		// Derived, read-only text form of viewDetails; eSet has no case for it.
		return viewDetails == null ? null : viewDetails.toString();
	}

	public EList<Node> getPersistentChildren() {
		if (persistentChildren == null) {
			persistentChildren = new EObjectContainmentEList<Node>(Node.class, this, NotationPackage.VIEW__PERSISTENT_CHILDREN);
		}
		return persistentChildren;
	}

	public Node createPersistentChildren(String ref, EClass eClass) {
		// The cast throws ClassCastException when eClass is not a Node class. The node is
		// contained before its name is set, and a null ref leaves the name unset.
		Node newPersistentChildren = (Node) create(eClass);
		getPersistentChildren().add(newPersistentChildren);
		if (ref != null) newPersistentChildren.setName(ref);
		return newPersistentChildren;
	}

	public Node createPersistentChildren(String ref) {
		return createPersistentChildren(ref, NotationPackage.Literals.NODE);
	}

	public Node getPersistentChildren(String id) {
		return getPersistentChildren(id, false, null, false);
	}

	public Node getPersistentChildren(String id, boolean ignoreCase, EClass eClass, boolean createOnDemand) {
		Node node = findNode(getPersistentChildren(), id, ignoreCase, eClass);
		// Creating a node needs an explicit eClass, so createOnDemand with a null eClass just
		// returns null when nothing matches. With a null id, the first node of the class is
		// returned, or the first node of any class when eClass is null.
		if (node == null && createOnDemand && eClass != null) {
			return createPersistentChildren(id, eClass);
		}
		return node;
	}

	public EList<Node> getTransientChildren() {
		if (transientChildren == null) {
			transientChildren = new EObjectContainmentEList<Node>(Node.class, this, NotationPackage.VIEW__TRANSIENT_CHILDREN);
		}
		return transientChildren;
	}

	public Node createTransientChildren(String ref, EClass eClass) {
		Node newTransientChildren = (Node) create(eClass);
		getTransientChildren().add(newTransientChildren);
		// The flag is set after the node has joined the transient list.
		newTransientChildren.setIsTransientChild(true);
		if (ref != null) newTransientChildren.setName(ref);
		return newTransientChildren;
	}

	public Node createTransientChildren(String ref) {
		return createTransientChildren(ref, NotationPackage.Literals.NODE);
	}

	public Node getTransientChildren(String id) {
		return getTransientChildren(id, false, null, false);
	}

	public Node getTransientChildren(String id, boolean ignoreCase, EClass eClass, boolean createOnDemand) {
		Node node = findNode(getTransientChildren(), id, ignoreCase, eClass);
		// Follows the same rules as the persistent variant but creates a transient node.
		if (node == null && createOnDemand && eClass != null) {
			return createTransientChildren(id, eClass);
		}
		return node;
	}

	public boolean isTransientChild() {
		return isTransientChild;
	}

	public void setIsTransientChild(boolean newIsTransientChild) {
		boolean oldIsTransientChild = isTransientChild;
		isTransientChild = newIsTransientChild;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.VIEW__IS_TRANSIENT_CHILD, oldIsTransientChild, isTransientChild));
	}

	public boolean isWasTransientChild() {
		return wasTransientChild;
	}

	public void setWasTransientChild(boolean newWasTransientChild) {
		boolean oldWasTransientChild = wasTransientChild;
		wasTransientChild = newWasTransientChild;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.VIEW__WAS_TRANSIENT_CHILD, oldWasTransientChild, wasTransientChild));
	}

	/**
	 * <!-- begin-user-doc -->
	 * The persistent children followed by the transient ones.
	 * <!-- end-user-doc -->
	 */
	public EList<Node> getAllChildren() {
		// Copies both lists into a new unmodifiable snapshot, so later changes to the children do
		// not show up in it and adding to the result throws. Persistent nodes come first, so
		// getAllChildren(id) prefers a persistent match.
		List<Node> allChildren = new ArrayList<Node>(getPersistentChildren());
		allChildren.addAll(getTransientChildren());
		return new EcoreEList.UnmodifiableEList<Node>(this, NotationPackage.Literals.VIEW__ALL_CHILDREN, allChildren.size(), allChildren.toArray());
	}

	public Node getAllChildren(String id) {
		return getAllChildren(id, false, null);
	}

	public Node getAllChildren(String id, boolean ignoreCase, EClass eClass) {
		return findNode(getAllChildren(), id, ignoreCase, eClass);
	}

	protected static <T extends View> T findNode(Collection<T> views, String name, boolean ignoreCase, EClass eClass) {
		// Returns the first view, in iteration order, that passes both filters; a null eClass
		// accepts any type and a null name accepts any name. For example, the name "Label" with
		// ignoreCase matches a view named "label". A view whose own name is null never matches a
		// non-null name.
		for (T view : views) {
			if (eClass != null && !eClass.isInstance(view))
				continue;
			if (name == null || (ignoreCase ? name.equalsIgnoreCase(view.getName()) : name.equals(view.getName())))
				return view;
		}
		return null;
	}

	public EList<Edge> getSourceEdges() {
		if (sourceEdges == null) {
			// This is a resolving list, so proxies among the edges are resolved when they are
			// read.
			sourceEdges = new EObjectWithInverseResolvingEList<Edge>(Edge.class, this, NotationPackage.VIEW__SOURCE_EDGES, NotationPackage.EDGE__SOURCE);
		}
		return sourceEdges;
	}

	public Edge getSourceEdges(String id) {
		return getSourceEdges(id, false, null);
	}

	public Edge getSourceEdges(String id, boolean ignoreCase, EClass eClass) {
		// Edges are views too, so the same name and class filters apply.
		return findNode(getSourceEdges(), id, ignoreCase, eClass);
	}

	public EList<Edge> getTargetEdges() {
		if (targetEdges == null) {
			targetEdges = new EObjectWithInverseResolvingEList<Edge>(Edge.class, this, NotationPackage.VIEW__TARGET_EDGES, NotationPackage.EDGE__TARGET);
		}
		return targetEdges;
	}

	public Edge getTargetEdges(String id) {
		return getTargetEdges(id, false, null);
	}

	public Edge getTargetEdges(String id, boolean ignoreCase, EClass eClass) {
		return findNode(getTargetEdges(), id, ignoreCase, eClass);
	}

	public EList<Style> getStyles() {
		if (styles == null) {
			styles = new EObjectContainmentEList<Style>(Style.class, this, NotationPackage.VIEW__STYLES) {
				private static final long serialVersionUID = 1L;

				@Override
				protected void didChange() {
					// didChange runs after every add, remove, move or set on the list. The cache
					// holds Style objects themselves, so edits to a cached style's own value show
					// through without any clearing.
					clearCachedInheritingStyles();
				}
			};
		}
		return styles;
	}

	public Style createStyles(EClass eClass) {
		// The instance is built through the inherited create and then contained in this view's
		// styles, which clears the style cache.
		Style newStyles = (Style) create(eClass);
		getStyles().add(newStyles);
		return newStyles;
	}

	public Style createStyles() {
		return createStyles(NotationPackage.Literals.STYLE);
	}

	public Styles getStylesContainer() {
		return stylesContainer;
	}

	public NotificationChain basicSetStylesContainer(Styles newStylesContainer, NotificationChain msgs) {
		Styles oldStylesContainer = stylesContainer;
		stylesContainer = newStylesContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.VIEW__STYLES_CONTAINER, oldStylesContainer, newStylesContainer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setStylesContainer(Styles newStylesContainer) {
		// Handles containment the same way as StyleImpl.setValue: it detaches the old value,
		// attaches the new one, and then dispatches all notifications together. Passing the same
		// object again only yields a touch notification.
		if (newStylesContainer != stylesContainer) {
			NotificationChain msgs = null;
			if (stylesContainer != null)
				msgs = ((InternalEObject)stylesContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.VIEW__STYLES_CONTAINER, null, msgs);
			if (newStylesContainer != null)
				msgs = ((InternalEObject)newStylesContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.VIEW__STYLES_CONTAINER, null, msgs);
			msgs = basicSetStylesContainer(newStylesContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.VIEW__STYLES_CONTAINER, newStylesContainer, newStylesContainer));
	}

	public Styles createStylesContainer() {
		// Creates the container and attaches it in one step, detaching any previous container.
		Styles newStylesContainer = (Styles) create(NotationPackage.Literals.STYLES);
		setStylesContainer(newStylesContainer);
		return newStylesContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The style in force for this view with the view type and name of the given one: looked up in the
	 * styles of this view, then of its owning views, then in the styles container of the diagram's
	 * default styles view; the given (default) style when none is found.
	 * <!-- end-user-doc -->
	 */
	public Style getCachedInheritingStyle(Style style) {
		// Cached under the given style's key, and the fallback style itself is cached as well. For
		// example, a default D keyed "node:color" with no match anywhere is cached and returned
		// until the cache is cleared, such as when a style is added to this view's or an ancestor
		// view's style list. Adding an item to a Styles container clears no cache.
		Style result = cachedInheritingStyles.get(style.getUniqueKey());
		if (result == null) {
			result = findInheritingStyle(style.getViewType(), style.getName());
			if (result == null)
				result = style;
			cachedInheritingStyles.put(style.getUniqueKey(), result);
		}
		return result;
	}

	public Style getCachedInheritingStyleForValues(String viewType, String name) {
		Style result = cachedInheritingStyles.get(StyleImpl.getUniqueKey(viewType, name));
		if (result == null) {
			// With no fallback, a miss is not cached, so each call repeats the walk until a style
			// appears. An entry cached earlier by getCachedInheritingStyle, including a fallback,
			// is returned as it is.
			result = findInheritingStyle(viewType, name);
			if (result != null)
				cachedInheritingStyles.put(result.getUniqueKey(), result);
		}
		return result;
	}

	protected Style findInheritingStyle(String viewType, String name) {
		String key = StyleImpl.getUniqueKey(viewType, name);
		// Walks upward while the container is a View, so it stops at a non-view owner or at the
		// resource root. At each level the view's own styles are searched first, in list order.
		// For a node inside a diagram, the search order is the node's styles, the diagram's
		// styles, and then the diagram's default styles view.
		for (EObject container = this; container instanceof View; container = container.eContainer()) {
			for (Style style : ((View) container).getStyles()) {
				if (key.equals(style.getUniqueKey()))
					return style;
			}
			if (container instanceof DiagramImpl) {
				// The default styles container is searched only after the diagram's own styles,
				// and its key map is rebuilt on every walk. If the diagram sits inside another
				// view, the walk continues above it.
				View defaultStylesView = ((DiagramImpl) container).getDefaultStylesView();
				if (defaultStylesView != null && defaultStylesView.getStylesContainer() != null) {
					Style style = defaultStylesView.getStylesContainer().getUniqueKeyToStyleMap().get(key);
					if (style != null)
						return style;
				}
			}
		}
		return null;
	}

	public void updateCachedInheritingStyle(Style style) {
		// Overrides the entry for this view only; the views it contains keep their own cached
		// entries.
		cachedInheritingStyles.put(style.getUniqueKey(), style);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Clears the cache of this view and of the views it contains, which inherit its styles.
	 * <!-- end-user-doc -->
	 */
	public void clearCachedInheritingStyles() {
		cachedInheritingStyles.clear();
		// eContents covers every containment feature, but only View children are recursed into, so
		// style objects and the styles container are skipped.
		for (EObject child : eContents()) {
			if (child instanceof View)
				((View) child).clearCachedInheritingStyles();
		}
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int newTypeId) {
		// Plain field write that sends no notification.
		typeId = newTypeId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The nesting level of the view descriptor; for a view without one, one more than its container's.
	 * <!-- end-user-doc -->
	 */
	public int getNestingLevel() {
		ViewDescriptor viewDescriptor = getViewDescriptor();
		// A descriptor's level wins regardless of the container. For example, a view with no
		// descriptor inside a view of level 1 gets level 2.
		if (viewDescriptor != null)
			return viewDescriptor.getNestingLevel();
		return eContainer() instanceof NestingLevelProvider ? ((NestingLevelProvider) eContainer()).getNestingLevel() + 1 : 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.VIEW__SOURCE_EDGES:
				// Reached when an edge sets its source to this view; basicAdd adds the edge
				// without calling it back.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSourceEdges()).basicAdd(otherEnd, msgs);
			case NotationPackage.VIEW__TARGET_EDGES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTargetEdges()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.VIEW__PERSISTENT_CHILDREN:
				// Called when a contained or linked object leaves from its own side; each list
				// removes it without calling it back.
				return ((InternalEList<?>)getPersistentChildren()).basicRemove(otherEnd, msgs);
			case NotationPackage.VIEW__TRANSIENT_CHILDREN:
				return ((InternalEList<?>)getTransientChildren()).basicRemove(otherEnd, msgs);
			case NotationPackage.VIEW__SOURCE_EDGES:
				return ((InternalEList<?>)getSourceEdges()).basicRemove(otherEnd, msgs);
			case NotationPackage.VIEW__TARGET_EDGES:
				return ((InternalEList<?>)getTargetEdges()).basicRemove(otherEnd, msgs);
			case NotationPackage.VIEW__STYLES:
				return ((InternalEList<?>)getStyles()).basicRemove(otherEnd, msgs);
			case NotationPackage.VIEW__STYLES_CONTAINER:
				return basicSetStylesContainer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.VIEW__VIEW_TYPE:
				return getViewType();
			case NotationPackage.VIEW__REF_ELEMENT:
				// When resolve is false, the stored value is returned as is, possibly a proxy.
				return resolve ? getRefElement() : basicGetRefElement();
			case NotationPackage.VIEW__VIEW_DETAILS:
				return getViewDetails();
			case NotationPackage.VIEW__VIEW_DETAILS_STR:
				// Derived from viewDetails.
				return getViewDetailsStr();
			case NotationPackage.VIEW__PERSISTENT_CHILDREN:
				return getPersistentChildren();
			case NotationPackage.VIEW__TRANSIENT_CHILDREN:
				return getTransientChildren();
			case NotationPackage.VIEW__ALL_CHILDREN:
				// Each reflective read returns a fresh snapshot.
				return getAllChildren();
			case NotationPackage.VIEW__IS_TRANSIENT_CHILD:
				return isTransientChild();
			case NotationPackage.VIEW__WAS_TRANSIENT_CHILD:
				return isWasTransientChild();
			case NotationPackage.VIEW__SOURCE_EDGES:
				return getSourceEdges();
			case NotationPackage.VIEW__TARGET_EDGES:
				return getTargetEdges();
			case NotationPackage.VIEW__STYLES:
				return getStyles();
			case NotationPackage.VIEW__STYLES_CONTAINER:
				return getStylesContainer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.VIEW__VIEW_TYPE:
				setViewType((String)newValue);
				return;
			case NotationPackage.VIEW__REF_ELEMENT:
				setRefElement((Element)newValue);
				return;
			case NotationPackage.VIEW__VIEW_DETAILS:
				setViewDetails(newValue);
				return;
			case NotationPackage.VIEW__PERSISTENT_CHILDREN:
				// Each list case clears and then adds, so objects kept across the call are removed
				// and re-added. For containment lists, adding also takes objects out of their
				// former containers.
				getPersistentChildren().clear();
				getPersistentChildren().addAll((Collection<? extends Node>)newValue);
				return;
			case NotationPackage.VIEW__TRANSIENT_CHILDREN:
				getTransientChildren().clear();
				getTransientChildren().addAll((Collection<? extends Node>)newValue);
				return;
			case NotationPackage.VIEW__IS_TRANSIENT_CHILD:
				setIsTransientChild((Boolean)newValue);
				return;
			case NotationPackage.VIEW__WAS_TRANSIENT_CHILD:
				setWasTransientChild((Boolean)newValue);
				return;
			case NotationPackage.VIEW__SOURCE_EDGES:
				getSourceEdges().clear();
				getSourceEdges().addAll((Collection<? extends Edge>)newValue);
				return;
			case NotationPackage.VIEW__TARGET_EDGES:
				getTargetEdges().clear();
				getTargetEdges().addAll((Collection<? extends Edge>)newValue);
				return;
			case NotationPackage.VIEW__STYLES:
				// Both clear and addAll trigger didChange, so the style cache of this view and its
				// descendants is cleared.
				getStyles().clear();
				getStyles().addAll((Collection<? extends Style>)newValue);
				return;
			case NotationPackage.VIEW__STYLES_CONTAINER:
				setStylesContainer((Styles)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.VIEW__VIEW_TYPE:
				setViewType(VIEW_TYPE_EDEFAULT);
				return;
			case NotationPackage.VIEW__REF_ELEMENT:
				setRefElement((Element)null);
				return;
			case NotationPackage.VIEW__VIEW_DETAILS:
				setViewDetails(VIEW_DETAILS_EDEFAULT);
				return;
			case NotationPackage.VIEW__PERSISTENT_CHILDREN:
				getPersistentChildren().clear();
				return;
			case NotationPackage.VIEW__TRANSIENT_CHILDREN:
				getTransientChildren().clear();
				return;
			case NotationPackage.VIEW__IS_TRANSIENT_CHILD:
				setIsTransientChild(IS_TRANSIENT_CHILD_EDEFAULT);
				return;
			case NotationPackage.VIEW__WAS_TRANSIENT_CHILD:
				setWasTransientChild(WAS_TRANSIENT_CHILD_EDEFAULT);
				return;
			case NotationPackage.VIEW__SOURCE_EDGES:
				getSourceEdges().clear();
				return;
			case NotationPackage.VIEW__TARGET_EDGES:
				getTargetEdges().clear();
				return;
			case NotationPackage.VIEW__STYLES:
				getStyles().clear();
				return;
			case NotationPackage.VIEW__STYLES_CONTAINER:
				setStylesContainer((Styles)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.VIEW__VIEW_TYPE:
				return VIEW_TYPE_EDEFAULT == null ? viewType != null : !VIEW_TYPE_EDEFAULT.equals(viewType);
			case NotationPackage.VIEW__REF_ELEMENT:
				return refElement != null;
			case NotationPackage.VIEW__VIEW_DETAILS:
				return viewDetails != null;
			case NotationPackage.VIEW__VIEW_DETAILS_STR:
				// Follows viewDetails, because the text is null exactly when viewDetails is null.
				return getViewDetailsStr() != null;
			case NotationPackage.VIEW__PERSISTENT_CHILDREN:
				return persistentChildren != null && !persistentChildren.isEmpty();
			case NotationPackage.VIEW__TRANSIENT_CHILDREN:
				return transientChildren != null && !transientChildren.isEmpty();
			case NotationPackage.VIEW__ALL_CHILDREN:
				// Answering this builds a snapshot and creates both lazy child lists.
				return !getAllChildren().isEmpty();
			case NotationPackage.VIEW__IS_TRANSIENT_CHILD:
				return isTransientChild != IS_TRANSIENT_CHILD_EDEFAULT;
			case NotationPackage.VIEW__WAS_TRANSIENT_CHILD:
				return wasTransientChild != WAS_TRANSIENT_CHILD_EDEFAULT;
			case NotationPackage.VIEW__SOURCE_EDGES:
				return sourceEdges != null && !sourceEdges.isEmpty();
			case NotationPackage.VIEW__TARGET_EDGES:
				return targetEdges != null && !targetEdges.isEmpty();
			case NotationPackage.VIEW__STYLES:
				return styles != null && !styles.isEmpty();
			case NotationPackage.VIEW__STYLES_CONTAINER:
				return stylesContainer != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the inherited form.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (viewType: ");
		result.append(viewType);
		result.append(')');
		return result.toString();
	}

} //ViewImpl
