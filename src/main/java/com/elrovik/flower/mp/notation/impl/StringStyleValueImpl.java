/*
 * Holds one string for a style as an Ecore model object. The typed accessors and the reflective
 * eGet, eSet, eUnset and eIsSet switches handle the value feature here and pass every other
 * feature ID up to StyleValueImpl. Each write through setValue notifies attached adapters.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.StringStyleValue;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>String Style Value</b></em>'.
 * <!-- end-user-doc -->
 */
public class StringStyleValueImpl extends StyleValueImpl implements StringStyleValue {
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * Starts as null, and null is also the unset state that eIsSet checks for.
	 */
	protected String value = VALUE_EDEFAULT;

	protected StringStyleValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.STRING_STYLE_VALUE;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Whenever adapters listen, this sends the old and new value even when the two are equal,
	 * because no comparison is made first.
	 */
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STRING_STYLE_VALUE__VALUE, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.STRING_STYLE_VALUE__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.STRING_STYLE_VALUE__VALUE:
				setValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.STRING_STYLE_VALUE__VALUE:
				// Unsetting writes null through setValue, so listeners receive a SET notification
				// rather than an UNSET one.
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.STRING_STYLE_VALUE__VALUE:
				// Because the default is null, this reduces to value != null.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, because its value has not been loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //StringStyleValueImpl
