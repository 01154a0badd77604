/*
 * Holds one double as a style value, fires a SET notification when it changes and routes
 * reflective access by feature ID, passing every other ID to StyleValueImpl.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.NumberStyleValue;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Number Style Value</b></em>'.
 * <!-- end-user-doc -->
 */
public class NumberStyleValueImpl extends StyleValueImpl implements NumberStyleValue {
	/**
	 * The default of 0.0 also serves as the unset marker checked in eIsSet.
	 */
	protected static final double VALUE_EDEFAULT = 0.0;

	protected double value = VALUE_EDEFAULT;

	protected NumberStyleValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.NUMBER_STYLE_VALUE;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double newValue) {
		double oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.NUMBER_STYLE_VALUE__VALUE, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.NUMBER_STYLE_VALUE__VALUE:
				// The primitive is boxed into a Double for the reflective caller.
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.NUMBER_STYLE_VALUE__VALUE:
				// newValue must be a non-null Double: it is unboxed, so null throws
				// NullPointerException and, for example, an Integer throws ClassCastException.
				setValue((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.NUMBER_STYLE_VALUE__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.NUMBER_STYLE_VALUE__VALUE:
				// Set means different from 0.0 by ==, so -0.0 counts as unset while NaN counts as
				// set, and eUnset restores 0.0.
				return value != VALUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //NumberStyleValueImpl
