/*
 * Models one style as a view type and a name, which together form its lookup key, plus one
 * contained value object that wraps a boolean, a number or a string. setWrappedValue and
 * getWrappedValue convert between plain Java values and those typed value objects, and
 * setWrappedValue reuses the current object when its type already fits. setValue keeps containment
 * consistent by detaching the old value and attaching the new one before any notification is sent.
 * The style also remembers the container it last left and derives its nesting level from its
 * current container.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.BooleanStyleValue;
import com.elrovik.flower.mp.notation.NestingLevelProvider;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.NumberStyleValue;
import com.elrovik.flower.mp.notation.StringStyleValue;
import com.elrovik.flower.mp.notation.Style;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Style</b></em>'.
 * Its value is a {@link com.elrovik.flower.mp.notation.StyleValue} wrapping a boolean, number or string
 * ({@link #getWrappedValue()}).
 * <!-- end-user-doc -->
 */
public class StyleImpl extends MinimalEObjectImpl.Container implements Style {
	protected static final String VIEW_TYPE_EDEFAULT = null;

	protected String viewType = VIEW_TYPE_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * This is a contained object, so assigning it through setValue takes it out of any container
	 * it had before.
	 */
	protected EObject value;

	/**
	 * The container this style had before its last move or removal.
	 */
	protected EObject previousContainer;

	protected StyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.STYLE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * A style is identified by its view type and name.
	 * <!-- end-user-doc -->
	 */
	public static String getUniqueKey(String viewType, String name) {
		// String concatenation turns a null part into the text null, so view type "node" with no
		// name gives the key "node:null".
		return viewType + ":" + name;
	}

	public String getUniqueKey() {
		return getUniqueKey(getViewType(), getName());
	}

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String newViewType) {
		String oldViewType = viewType;
		viewType = newViewType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__VIEW_TYPE, oldViewType, viewType));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__NAME, oldName, name));
	}

	public EObject getValue() {
		return value;
	}

	/**
	 * Only swaps the field and queues a notification on msgs. It does no containment bookkeeping,
	 * so callers such as setValue and eInverseRemove must already have dealt with the other side.
	 */
	public NotificationChain basicSetValue(EObject newValue, NotificationChain msgs) {
		EObject oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__VALUE, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setValue(EObject newValue) {
		// For a different object, the old value is told to drop this style as its container and
		// the new one to take it, which removes it from any former container. All notifications
		// collect in one chain and go out together after the field changes. Passing the same
		// object again only sends a SET notification whose old and new values are equal.
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.STYLE__VALUE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.STYLE__VALUE, null, msgs);
			msgs = basicSetValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__VALUE, newValue, newValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * The Boolean, Double or String held by the style value; null without one.
	 * <!-- end-user-doc -->
	 */
	public Object getWrappedValue() {
		// The checks run in this fixed order and the first matching type wins; a boolean comes
		// back boxed.
		if (value instanceof BooleanStyleValue)
			return ((BooleanStyleValue) value).isValue();
		if (value instanceof NumberStyleValue)
			return ((NumberStyleValue) value).getValue();
		if (value instanceof StringStyleValue)
			return ((StringStyleValue) value).getValue();
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Stores a Boolean in a boolean style value, a Number in a number style value and anything else
	 * as a string; the current style value is reused when it has the matching type.
	 * <!-- end-user-doc -->
	 */
	public void setWrappedValue(Object newWrappedValue) {
		if (newWrappedValue instanceof Boolean) {
			// When the current value is already a boolean value it is reused, so setValue below
			// sees the same object and only sends a touch notification.
			BooleanStyleValue styleValue = value instanceof BooleanStyleValue ? (BooleanStyleValue) value : NotationFactory.eINSTANCE.createBooleanStyleValue();
			styleValue.setValue((Boolean) newWrappedValue);
			setValue(styleValue);
		} else if (newWrappedValue instanceof Number) {
			NumberStyleValue styleValue = value instanceof NumberStyleValue ? (NumberStyleValue) value : NotationFactory.eINSTANCE.createNumberStyleValue();
			// Every Number is widened to double, so an Integer 3 is stored as 3.0.
			styleValue.setValue(((Number) newWrappedValue).doubleValue());
			setValue(styleValue);
		} else {
			StringStyleValue styleValue = value instanceof StringStyleValue ? (StringStyleValue) value : NotationFactory.eINSTANCE.createStringStyleValue();
			// Null and every non-Boolean, non-Number object end up here. Null yields a string
			// value that holds null, so getValue() stays non-null afterwards. A Character 'x' is
			// stored as "x".
			styleValue.setValue(newWrappedValue == null ? null : newWrappedValue.toString());
			setValue(styleValue);
		}
	}

	public EObject createValue(EClass eClass) {
		// EcoreUtil.create builds the instance through the factory of eClass's package, so eClass
		// must be a concrete class. The new object then becomes the contained value.
		EObject newValue = EcoreUtil.create(eClass);
		setValue(newValue);
		return newValue;
	}

	public EObject createValue() {
		// The default kind of value is a string style value.
		return createValue(NotationPackage.Literals.STRING_STYLE_VALUE);
	}

	public EObject getPreviousContainer() {
		return previousContainer;
	}

	@Override
	protected void eBasicSetContainer(InternalEObject newContainer, int newContainerFeatureID) {
		// Records the container left behind whenever it changes to a different one, including
		// removal to null. The first insertion into a container records nothing.
		if (eInternalContainer() != null && eInternalContainer() != newContainer)
			previousContainer = eInternalContainer();
		super.eBasicSetContainer(newContainer, newContainerFeatureID);
	}

	public int getNestingLevel() {
		// One level deeper than a container that provides a level, so a container at level 2 gives
		// 3. Without such a container the level is 0.
		return eContainer() instanceof NestingLevelProvider ? ((NestingLevelProvider) eContainer()).getNestingLevel() + 1 : 0;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.STYLE__VALUE:
				// Reached when the contained value leaves this style from its own side, so only
				// the field is cleared here.
				return basicSetValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.STYLE__VIEW_TYPE:
				return getViewType();
			case NotationPackage.STYLE__NAME:
				return getName();
			case NotationPackage.STYLE__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.STYLE__VIEW_TYPE:
				setViewType((String)newValue);
				return;
			case NotationPackage.STYLE__NAME:
				setName((String)newValue);
				return;
			case NotationPackage.STYLE__VALUE:
				setValue((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.STYLE__VIEW_TYPE:
				setViewType(VIEW_TYPE_EDEFAULT);
				return;
			case NotationPackage.STYLE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case NotationPackage.STYLE__VALUE:
				setValue((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.STYLE__VIEW_TYPE:
				return VIEW_TYPE_EDEFAULT == null ? viewType != null : !VIEW_TYPE_EDEFAULT.equals(viewType);
			case NotationPackage.STYLE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case NotationPackage.STYLE__VALUE:
				// Counts as set whenever a value object is present, whatever that object wraps.
				return value != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// The value is left out of the printed form; only the view type and the name appear.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (viewType: ");
		result.append(viewType);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //StyleImpl
