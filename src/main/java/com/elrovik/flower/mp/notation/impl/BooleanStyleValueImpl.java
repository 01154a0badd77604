/*
 * Holds one boolean style setting, false by default, and serves it through both a typed
 * getter/setter pair and EMF's reflective eGet/eSet/eUnset/eIsSet, which select it by feature ID
 * and pass any other ID to the superclass. Each change goes through setValue, so adapters get one
 * SET notification with the old and new value.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.BooleanStyleValue;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Boolean Style Value</b></em>'.
 * <!-- end-user-doc -->
 */
public class BooleanStyleValueImpl extends StyleValueImpl implements BooleanStyleValue {
	/**
	 * Default the field starts with and that eUnset restores; eIsSet measures "set" against it.
	 */
	protected static final boolean VALUE_EDEFAULT = false;

	protected boolean value = VALUE_EDEFAULT;

	protected BooleanStyleValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.BOOLEAN_STYLE_VALUE;
	}

	public boolean isValue() {
		return value;
	}

	/**
	 * Notifies even when the new value equals the old one, so listeners can see a SET with
	 * identical old and new values.
	 */
	public void setValue(boolean newValue) {
		boolean oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.BOOLEAN_STYLE_VALUE__VALUE, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.BOOLEAN_STYLE_VALUE__VALUE:
				return isValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.BOOLEAN_STYLE_VALUE__VALUE:
				// The reflective value is unboxed from Boolean, so a null newValue throws
				// NullPointerException.
				setValue((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.BOOLEAN_STYLE_VALUE__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.BOOLEAN_STYLE_VALUE__VALUE:
				// Only true counts as set, because false is the default; for example, after
				// setValue(false) eIsSet returns false.
				return value != VALUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the superclass text, since their own fields hold no real data.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //BooleanStyleValueImpl
