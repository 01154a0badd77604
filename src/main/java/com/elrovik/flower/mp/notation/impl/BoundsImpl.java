/*
 * Adds integer height and width to the location features it inherits, both defaulting to 0. Typed
 * setters store the value and send one SET notification each. The reflective
 * eGet/eSet/eUnset/eIsSet route the two feature IDs to those accessors and hand every other ID to
 * the superclass, so inherited features keep working.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Bounds</b></em>'.
 * <!-- end-user-doc -->
 */
public class BoundsImpl extends LocationImpl implements Bounds {
	/**
	 * Default height, restored by eUnset and compared against by eIsSet.
	 */
	protected static final int HEIGHT_EDEFAULT = 0;

	protected int height = HEIGHT_EDEFAULT;

	/**
	 * Default width, used the same way as the height default.
	 */
	protected static final int WIDTH_EDEFAULT = 0;

	protected int width = WIDTH_EDEFAULT;

	protected BoundsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.BOUNDS;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Always notifies when notification is required, even if the height did not change.
	 */
	public void setHeight(int newHeight) {
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.BOUNDS__HEIGHT, oldHeight, height));
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int newWidth) {
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.BOUNDS__WIDTH, oldWidth, width));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.BOUNDS__HEIGHT:
				// The int is autoboxed to Integer, because the reflective API returns Object.
				return getHeight();
			case NotationPackage.BOUNDS__WIDTH:
				return getWidth();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.BOUNDS__HEIGHT:
				// newValue must be an Integer; a null value fails when it is unboxed, and another
				// type fails the cast.
				setHeight((Integer)newValue);
				return;
			case NotationPackage.BOUNDS__WIDTH:
				setWidth((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.BOUNDS__HEIGHT:
				// Unsetting means storing 0 through the normal setter, so a notification is still
				// sent.
				setHeight(HEIGHT_EDEFAULT);
				return;
			case NotationPackage.BOUNDS__WIDTH:
				setWidth(WIDTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.BOUNDS__HEIGHT:
				// A zero height reads as unset even if it was set on purpose, because set is
				// judged only by difference from 0.
				return height != HEIGHT_EDEFAULT;
			case NotationPackage.BOUNDS__WIDTH:
				return width != WIDTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Appends this class's fields to the superclass text; for example, height 20 and width 40
		// add " (height: 20, width: 40)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (height: ");
		result.append(height);
		result.append(", width: ");
		result.append(width);
		result.append(')');
		return result.toString();
	}

} //BoundsImpl
