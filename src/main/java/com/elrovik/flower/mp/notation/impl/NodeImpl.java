/*
 * A view that can own one layout constraint as a contained child. setLayoutConstraint takes the
 * old constraint out of this node, attaches the new one with this node as container, then stores
 * it and sends the notifications as one chain. eInverseRemove covers the case where the constraint
 * leaves from its own side. Reflective access handles this feature and passes the rest to
 * ViewImpl.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.LayoutConstraint;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Node</b></em>'.
 * <!-- end-user-doc -->
 */
public class NodeImpl extends ViewImpl implements Node {
	/**
	 * Owned child; null when the node has no constraint, which is what eIsSet checks.
	 */
	protected LayoutConstraint layoutConstraint;

	protected NodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.NODE;
	}

	public LayoutConstraint getLayoutConstraint() {
		return layoutConstraint;
	}

	/**
	 * Sets only the field and queues a SET notification; the caller has already updated the
	 * child's container.
	 */
	public NotificationChain basicSetLayoutConstraint(LayoutConstraint newLayoutConstraint, NotificationChain msgs) {
		LayoutConstraint oldLayoutConstraint = layoutConstraint;
		layoutConstraint = newLayoutConstraint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.NODE__LAYOUT_CONSTRAINT, oldLayoutConstraint, newLayoutConstraint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Assigning the constraint already held skips detaching and attaching but still notifies, with
	 * equal old and new values.
	 */
	public void setLayoutConstraint(LayoutConstraint newLayoutConstraint) {
		if (newLayoutConstraint != layoutConstraint) {
			NotificationChain msgs = null;
			// The EOPPOSITE_FEATURE_BASE minus feature id form marks this as containment without a
			// declared opposite; the old child is detached before the new one is attached.
			if (layoutConstraint != null)
				msgs = ((InternalEObject)layoutConstraint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.NODE__LAYOUT_CONSTRAINT, null, msgs);
			if (newLayoutConstraint != null)
				msgs = ((InternalEObject)newLayoutConstraint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.NODE__LAYOUT_CONSTRAINT, null, msgs);
			msgs = basicSetLayoutConstraint(newLayoutConstraint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.NODE__LAYOUT_CONSTRAINT, newLayoutConstraint, newLayoutConstraint));
	}

	/**
	 * The new object replaces any current constraint, which is detached first; the cast requires
	 * eClass to produce a LayoutConstraint.
	 */
	public LayoutConstraint createLayoutConstraint(EClass eClass) {
		LayoutConstraint newLayoutConstraint = (LayoutConstraint) create(eClass);
		setLayoutConstraint(newLayoutConstraint);
		return newLayoutConstraint;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.NODE__LAYOUT_CONSTRAINT:
				// Clears the field without calling back into the child that is leaving.
				return basicSetLayoutConstraint(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.NODE__LAYOUT_CONSTRAINT:
				return getLayoutConstraint();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.NODE__LAYOUT_CONSTRAINT:
				setLayoutConstraint((LayoutConstraint)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.NODE__LAYOUT_CONSTRAINT:
				// Unsetting goes through the setter, so the old constraint also loses this node as
				// its container.
				setLayoutConstraint((LayoutConstraint)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.NODE__LAYOUT_CONSTRAINT:
				return layoutConstraint != null;
		}
		return super.eIsSet(featureID);
	}

} //NodeImpl
