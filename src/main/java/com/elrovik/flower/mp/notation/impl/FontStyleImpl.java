/*
 * A style holding font settings: a colour as an int, a name, a height, and bold, italic and
 * underline flags. Each setter stores the new value and, when anyone listens, sends a SET
 * notification with the old and new value, even when they are equal. The reflective methods
 * dispatch by feature id to these getters and setters and pass other ids to StyleImpl. eUnset
 * writes the default constants back, and eIsSet compares each field against them.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.FontStyle;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Font Style</b></em>'.
 * <!-- end-user-doc -->
 */
public class FontStyleImpl extends StyleImpl implements FontStyle {
	/**
	 * Initial colour and the value eIsSet compares against, so an explicit colour of 0 reads as
	 * unset.
	 */
	protected static final int FONT_COLOR_EDEFAULT = 0;

	protected int fontColor = FONT_COLOR_EDEFAULT;

	/**
	 * With a null default, any non-null name counts as set.
	 */
	protected static final String FONT_NAME_EDEFAULT = null;

	protected String fontName = FONT_NAME_EDEFAULT;

	protected static final int FONT_HEIGHT_EDEFAULT = 0;

	protected int fontHeight = FONT_HEIGHT_EDEFAULT;

	protected static final boolean BOLD_EDEFAULT = false;

	protected boolean bold = BOLD_EDEFAULT;

	protected static final boolean ITALIC_EDEFAULT = false;

	protected boolean italic = ITALIC_EDEFAULT;

	protected static final boolean UNDERLINE_EDEFAULT = false;

	protected boolean underline = UNDERLINE_EDEFAULT;

	protected FontStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.FONT_STYLE;
	}

	public int getFontColor() {
		return fontColor;
	}

	/**
	 * There is no equality check: setting the current colour again still notifies listeners, with
	 * equal old and new values.
	 */
	public void setFontColor(int newFontColor) {
		int oldFontColor = fontColor;
		fontColor = newFontColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.FONT_STYLE__FONT_COLOR, oldFontColor, fontColor));
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String newFontName) {
		String oldFontName = fontName;
		fontName = newFontName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.FONT_STYLE__FONT_NAME, oldFontName, fontName));
	}

	public int getFontHeight() {
		return fontHeight;
	}

	public void setFontHeight(int newFontHeight) {
		int oldFontHeight = fontHeight;
		fontHeight = newFontHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.FONT_STYLE__FONT_HEIGHT, oldFontHeight, fontHeight));
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean newBold) {
		boolean oldBold = bold;
		bold = newBold;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.FONT_STYLE__BOLD, oldBold, bold));
	}

	public boolean isItalic() {
		return italic;
	}

	public void setItalic(boolean newItalic) {
		boolean oldItalic = italic;
		italic = newItalic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.FONT_STYLE__ITALIC, oldItalic, italic));
	}

	public boolean isUnderline() {
		return underline;
	}

	public void setUnderline(boolean newUnderline) {
		boolean oldUnderline = underline;
		underline = newUnderline;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.FONT_STYLE__UNDERLINE, oldUnderline, underline));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Primitive fields are boxed on return, so reflective callers receive Integer or Boolean
		// objects.
		switch (featureID) {
			case NotationPackage.FONT_STYLE__FONT_COLOR:
				return getFontColor();
			case NotationPackage.FONT_STYLE__FONT_NAME:
				return getFontName();
			case NotationPackage.FONT_STYLE__FONT_HEIGHT:
				return getFontHeight();
			case NotationPackage.FONT_STYLE__BOLD:
				return isBold();
			case NotationPackage.FONT_STYLE__ITALIC:
				return isItalic();
			case NotationPackage.FONT_STYLE__UNDERLINE:
				return isUnderline();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each value is cast and unboxed before its setter runs, so it must be a non-null Integer
		// for the int features and a non-null Boolean for the three flags, or the call throws.
		switch (featureID) {
			case NotationPackage.FONT_STYLE__FONT_COLOR:
				setFontColor((Integer)newValue);
				return;
			case NotationPackage.FONT_STYLE__FONT_NAME:
				setFontName((String)newValue);
				return;
			case NotationPackage.FONT_STYLE__FONT_HEIGHT:
				setFontHeight((Integer)newValue);
				return;
			case NotationPackage.FONT_STYLE__BOLD:
				setBold((Boolean)newValue);
				return;
			case NotationPackage.FONT_STYLE__ITALIC:
				setItalic((Boolean)newValue);
				return;
			case NotationPackage.FONT_STYLE__UNDERLINE:
				setUnderline((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Defaults are written through the ordinary setters, so listeners see an unset as a normal
		// SET.
		switch (featureID) {
			case NotationPackage.FONT_STYLE__FONT_COLOR:
				setFontColor(FONT_COLOR_EDEFAULT);
				return;
			case NotationPackage.FONT_STYLE__FONT_NAME:
				setFontName(FONT_NAME_EDEFAULT);
				return;
			case NotationPackage.FONT_STYLE__FONT_HEIGHT:
				setFontHeight(FONT_HEIGHT_EDEFAULT);
				return;
			case NotationPackage.FONT_STYLE__BOLD:
				setBold(BOLD_EDEFAULT);
				return;
			case NotationPackage.FONT_STYLE__ITALIC:
				setItalic(ITALIC_EDEFAULT);
				return;
			case NotationPackage.FONT_STYLE__UNDERLINE:
				setUnderline(UNDERLINE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set only while it differs from its default: after setFontHeight(12)
		// FONT_HEIGHT reports true, and after setFontHeight(0) it reports false, as after eUnset.
		switch (featureID) {
			case NotationPackage.FONT_STYLE__FONT_COLOR:
				return fontColor != FONT_COLOR_EDEFAULT;
			case NotationPackage.FONT_STYLE__FONT_NAME:
				// With the null default this reduces to fontName != null; the equals branch would
				// only matter for a non-null default.
				return FONT_NAME_EDEFAULT == null ? fontName != null : !FONT_NAME_EDEFAULT.equals(fontName);
			case NotationPackage.FONT_STYLE__FONT_HEIGHT:
				return fontHeight != FONT_HEIGHT_EDEFAULT;
			case NotationPackage.FONT_STYLE__BOLD:
				return bold != BOLD_EDEFAULT;
			case NotationPackage.FONT_STYLE__ITALIC:
				return italic != ITALIC_EDEFAULT;
			case NotationPackage.FONT_STYLE__UNDERLINE:
				return underline != UNDERLINE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the superclass text, without attribute values.
		if (eIsProxy()) return super.toString();

		// With every field at its default the appended part reads " (fontColor: 0, fontName: null,
		// fontHeight: 0, bold: false, italic: false, underline: false)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fontColor: ");
		result.append(fontColor);
		result.append(", fontName: ");
		result.append(fontName);
		result.append(", fontHeight: ");
		result.append(fontHeight);
		result.append(", bold: ");
		result.append(bold);
		result.append(", italic: ");
		result.append(italic);
		result.append(", underline: ");
		result.append(underline);
		result.append(')');
		return result.toString();
	}

} //FontStyleImpl
