/*
 * An edge that also owns one Location as its location constraint. The constraint is a contained
 * child. setLocationConstraint takes the old child out of this edge, attaches the new one with
 * this edge as container, then stores the field and sends all notifications as one chain. Ids for
 * other features fall through to EdgeImpl, so source, target and bendpoints behave as they do
 * there.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.LocatedEdge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Located Edge</b></em>'.
 * <!-- end-user-doc -->
 */
public class LocatedEdgeImpl extends EdgeImpl implements LocatedEdge {
	/**
	 * Contained location; getLocationConstraint reads it directly, with no proxy resolution step.
	 */
	protected Location locationConstraint;

	protected LocatedEdgeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.LOCATED_EDGE;
	}

	public Location getLocationConstraint() {
		return locationConstraint;
	}

	/**
	 * Changes only this field and queues a SET; the child's container link has to be handled by
	 * the caller.
	 */
	public NotificationChain basicSetLocationConstraint(Location newLocationConstraint, NotificationChain msgs) {
		Location oldLocationConstraint = locationConstraint;
		locationConstraint = newLocationConstraint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.LOCATED_EDGE__LOCATION_CONSTRAINT, oldLocationConstraint, newLocationConstraint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLocationConstraint(Location newLocationConstraint) {
		if (newLocationConstraint != locationConstraint) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature id tells the child that it is held through
			// this containment feature, which has no declared opposite. The old child loses its
			// container before the new child gains it.
			if (locationConstraint != null)
				msgs = ((InternalEObject)locationConstraint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.LOCATED_EDGE__LOCATION_CONSTRAINT, null, msgs);
			if (newLocationConstraint != null)
				msgs = ((InternalEObject)newLocationConstraint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.LOCATED_EDGE__LOCATION_CONSTRAINT, null, msgs);
			msgs = basicSetLocationConstraint(newLocationConstraint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.LOCATED_EDGE__LOCATION_CONSTRAINT, newLocationConstraint, newLocationConstraint));
	}

	/**
	 * Replaces any current constraint, which is taken out of this edge first; the cast requires
	 * eClass to produce a Location.
	 */
	public Location createLocationConstraint(EClass eClass) {
		Location newLocationConstraint = (Location) create(eClass);
		setLocationConstraint(newLocationConstraint);
		return newLocationConstraint;
	}

	public Location createLocationConstraint() {
		return createLocationConstraint(NotationPackage.Literals.LOCATION);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when the contained location leaves this edge from its own side; clears the field
		// without calling back into the child.
		switch (featureID) {
			case NotationPackage.LOCATED_EDGE__LOCATION_CONSTRAINT:
				return basicSetLocationConstraint(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.LOCATED_EDGE__LOCATION_CONSTRAINT:
				return getLocationConstraint();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.LOCATED_EDGE__LOCATION_CONSTRAINT:
				setLocationConstraint((Location)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.LOCATED_EDGE__LOCATION_CONSTRAINT:
				// Going through setLocationConstraint(null) also takes the current child out of
				// this edge and notifies listeners.
				setLocationConstraint((Location)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.LOCATED_EDGE__LOCATION_CONSTRAINT:
				return locationConstraint != null;
		}
		return super.eIsSet(featureID);
	}

} //LocatedEdgeImpl
