/*
 * An edge view that links a source view to a target view and owns an ordered list of bendpoint
 * locations. Both view references are two-way: setSource and setTarget first take the edge off the
 * old view's source or target edge list and add it to the new view's list. They then store the
 * field through basicSetSource or basicSetTarget and send all resulting notifications as one
 * chain, dispatched once. The reflective eGet, eSet, eUnset and eIsSet methods map feature ids
 * onto these accessors. eInverseAdd and eInverseRemove are how the view on the other end updates
 * this side, so both ends stay in step.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Location;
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
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Edge</b></em>'.
 * <!-- end-user-doc -->
 */
public class EdgeImpl extends ViewImpl implements Edge {
	/**
	 * View at the edge's end; it can hold an unresolved proxy until getTarget resolves it.
	 */
	protected View target;

	/**
	 * Created on first use by getBendpoints; null means the list was never requested, which eIsSet
	 * treats the same as an empty list.
	 */
	protected EList<Location> bendpoints;

	protected View source;

	protected EdgeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.EDGE;
	}

	/**
	 * Resolves a proxy target on first access and stores the resolved object back in the field, so
	 * later calls return it directly. When resolution yields a different object, listeners get a
	 * RESOLVE notification with the proxy as the old value.
	 */
	public View getTarget() {
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject)target;
			target = (View)eResolveProxy(oldTarget);
			if (target != oldTarget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NotationPackage.EDGE__TARGET, oldTarget, target));
			}
		}
		return target;
	}

	/**
	 * Returns the raw field without proxy resolution; eGet uses it when called with resolve set to
	 * false.
	 */
	public View basicGetTarget() {
		return target;
	}

	/**
	 * Updates only this side and queues a SET notification, starting the chain from it when msgs
	 * is null. The caller must already have updated the opposite view, or the view's target edge
	 * list and this field disagree.
	 */
	public NotificationChain basicSetTarget(View newTarget, NotificationChain msgs) {
		View oldTarget = target;
		target = newTarget;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__TARGET, oldTarget, newTarget);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Order matters: the old view drops this edge, then the new view adds it, and only then does
	 * the field change, so every notification travels in one chain. Moving from view A to view B
	 * queues A's removal, B's addition and this edge's SET, then fires them together.
	 */
	public void setTarget(View newTarget) {
		// Assigning the view already held skips the inverse updates but still sends a SET whose
		// old and new values are equal.
		if (newTarget != target) {
			NotificationChain msgs = null;
			if (target != null)
				msgs = ((InternalEObject)target).eInverseRemove(this, NotationPackage.VIEW__TARGET_EDGES, View.class, msgs);
			if (newTarget != null)
				msgs = ((InternalEObject)newTarget).eInverseAdd(this, NotationPackage.VIEW__TARGET_EDGES, View.class, msgs);
			msgs = basicSetTarget(newTarget, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__TARGET, newTarget, newTarget));
	}

	public EList<Location> getBendpoints() {
		if (bendpoints == null) {
			// Containment list bound to EDGE__BENDPOINTS, so each added location gets this edge as
			// its container.
			bendpoints = new EObjectContainmentEList<Location>(Location.class, this, NotationPackage.EDGE__BENDPOINTS);
		}
		return bendpoints;
	}

	/**
	 * Builds an object of the given class with create, casts it to Location, appends it to the
	 * bendpoints and returns it; the cast fails if eClass does not produce a Location.
	 */
	public Location createBendpoints(EClass eClass) {
		Location newBendpoints = (Location) create(eClass);
		getBendpoints().add(newBendpoints);
		return newBendpoints;
	}

	public Location createBendpoints() {
		return createBendpoints(NotationPackage.Literals.LOCATION);
	}

	/**
	 * Same proxy-resolving pattern as getTarget, for the source end.
	 */
	public View getSource() {
		if (source != null && source.eIsProxy()) {
			InternalEObject oldSource = (InternalEObject)source;
			source = (View)eResolveProxy(oldSource);
			if (source != oldSource) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NotationPackage.EDGE__SOURCE, oldSource, source));
			}
		}
		return source;
	}

	public View basicGetSource() {
		return source;
	}

	/**
	 * Same contract as basicSetTarget: updates only this field and queues the SET, and leaves the
	 * view's source edge list to the caller.
	 */
	public NotificationChain basicSetSource(View newSource, NotificationChain msgs) {
		View oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__SOURCE, oldSource, newSource);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Mirrors setTarget, with the view's source edge list as the opposite end.
	 */
	public void setSource(View newSource) {
		if (newSource != source) {
			NotificationChain msgs = null;
			if (source != null)
				msgs = ((InternalEObject)source).eInverseRemove(this, NotationPackage.VIEW__SOURCE_EDGES, View.class, msgs);
			if (newSource != null)
				msgs = ((InternalEObject)newSource).eInverseAdd(this, NotationPackage.VIEW__SOURCE_EDGES, View.class, msgs);
			msgs = basicSetSource(newSource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.EDGE__SOURCE, newSource, newSource));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a view adds this edge to one of its edge lists. The edge first leaves the
		// view it currently has on that end, then records otherEnd through the basic setter, which
		// does not call back and so ends the add cycle.
		switch (featureID) {
			case NotationPackage.EDGE__TARGET:
				if (target != null)
					msgs = ((InternalEObject)target).eInverseRemove(this, NotationPackage.VIEW__TARGET_EDGES, View.class, msgs);
				return basicSetTarget((View)otherEnd, msgs);
			case NotationPackage.EDGE__SOURCE:
				if (source != null)
					msgs = ((InternalEObject)source).eInverseRemove(this, NotationPackage.VIEW__SOURCE_EDGES, View.class, msgs);
				return basicSetSource((View)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// For target or source, only the single reference is cleared; for bendpoints, basicRemove
		// takes the location out of the list without starting another inverse call.
		switch (featureID) {
			case NotationPackage.EDGE__TARGET:
				return basicSetTarget(null, msgs);
			case NotationPackage.EDGE__BENDPOINTS:
				return ((InternalEList<?>)getBendpoints()).basicRemove(otherEnd, msgs);
			case NotationPackage.EDGE__SOURCE:
				return basicSetSource(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// With resolve false the raw references, possibly proxies, come back; bendpoints always
		// come back as the live list, created if needed.
		switch (featureID) {
			case NotationPackage.EDGE__TARGET:
				return resolve ? getTarget() : basicGetTarget();
			case NotationPackage.EDGE__BENDPOINTS:
				return getBendpoints();
			case NotationPackage.EDGE__SOURCE:
				return resolve ? getSource() : basicGetSource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.EDGE__TARGET:
				setTarget((View)newValue);
				return;
			case NotationPackage.EDGE__BENDPOINTS:
				// Replaces the contents of the existing list instead of swapping the list object,
				// so anyone holding the list still sees the current bendpoints; newValue must be a
				// collection of Location.
				getBendpoints().clear();
				getBendpoints().addAll((Collection<? extends Location>)newValue);
				return;
			case NotationPackage.EDGE__SOURCE:
				setSource((View)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.EDGE__TARGET:
				// Unsetting goes through setTarget(null), so the old view also drops this edge
				// from its target edges.
				setTarget((View)null);
				return;
			case NotationPackage.EDGE__BENDPOINTS:
				getBendpoints().clear();
				return;
			case NotationPackage.EDGE__SOURCE:
				setSource((View)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.EDGE__TARGET:
				return target != null;
			case NotationPackage.EDGE__BENDPOINTS:
				// Checks the field rather than calling getBendpoints, so no list is created; an
				// empty list counts as unset.
				return bendpoints != null && !bendpoints.isEmpty();
			case NotationPackage.EDGE__SOURCE:
				return source != null;
		}
		return super.eIsSet(featureID);
	}

} //EdgeImpl
