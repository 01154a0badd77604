/*
 * A style holding a line colour and a line width as ints, both starting at 0. Setters store the
 * value and notify listeners with the old and new value. The reflective methods map the two
 * feature ids onto these accessors and pass any other id to StyleImpl.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.LineStyle;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Line Style</b></em>'.
 * <!-- end-user-doc -->
 */
public class LineStyleImpl extends StyleImpl implements LineStyle {
	/**
	 * 0 is both the initial colour and the unset marker, so an explicit colour of 0 cannot be told
	 * apart from no colour in eIsSet.
	 */
	protected static final int LINE_COLOR_EDEFAULT = 0;

	protected int lineColor = LINE_COLOR_EDEFAULT;

	protected static final int LINE_WIDTH_EDEFAULT = 0;

	protected int lineWidth = LINE_WIDTH_EDEFAULT;

	protected LineStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.LINE_STYLE;
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int newLineColor) {
		int oldLineColor = lineColor;
		lineColor = newLineColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.LINE_STYLE__LINE_COLOR, oldLineColor, lineColor));
	}

	public int getLineWidth() {
		return lineWidth;
	}

	/**
	 * Any int is stored as given, and listeners are notified even when the width does not change.
	 */
	public void setLineWidth(int newLineWidth) {
		int oldLineWidth = lineWidth;
		lineWidth = newLineWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.LINE_STYLE__LINE_WIDTH, oldLineWidth, lineWidth));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.LINE_STYLE__LINE_COLOR:
				return getLineColor();
			case NotationPackage.LINE_STYLE__LINE_WIDTH:
				return getLineWidth();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Values arrive as Object and are unboxed, so they must be non-null Integers.
		switch (featureID) {
			case NotationPackage.LINE_STYLE__LINE_COLOR:
				setLineColor((Integer)newValue);
				return;
			case NotationPackage.LINE_STYLE__LINE_WIDTH:
				setLineWidth((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Restores 0 through the setters, so an unset also reaches listeners.
		switch (featureID) {
			case NotationPackage.LINE_STYLE__LINE_COLOR:
				setLineColor(LINE_COLOR_EDEFAULT);
				return;
			case NotationPackage.LINE_STYLE__LINE_WIDTH:
				setLineWidth(LINE_WIDTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A width of 2 reports set; a width of 0 reports unset, the same as never having set it.
		switch (featureID) {
			case NotationPackage.LINE_STYLE__LINE_COLOR:
				return lineColor != LINE_COLOR_EDEFAULT;
			case NotationPackage.LINE_STYLE__LINE_WIDTH:
				return lineWidth != LINE_WIDTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A non-proxy with colour 0 and width 2 ends its text with " (lineColor: 0, lineWidth:
		// 2)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lineColor: ");
		result.append(lineColor);
		result.append(", lineWidth: ");
		result.append(lineWidth);
		result.append(')');
		return result.toString();
	}

} //LineStyleImpl
