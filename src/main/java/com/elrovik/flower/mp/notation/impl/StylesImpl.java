/*
 * Holds an ordered, contained list of styles and builds a lookup from each style's
 * view-type-and-name key to the first style with that key. The list is created on first access,
 * and the reflective switches route the items feature to it. The nesting level is derived from the
 * container in the same way as for a single style.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.NestingLevelProvider;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.Styles;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Styles</b></em>'.
 * <!-- end-user-doc -->
 */
public class StylesImpl extends MinimalEObjectImpl.Container implements Styles {
	/**
	 * Stays null until getItems or a reflective call touches it. Adding a style here takes it out
	 * of any container it had before.
	 */
	protected EList<Style> items;

	protected StylesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.STYLES;
	}

	public EList<Style> getItems() {
		if (items == null) {
			items = new EObjectContainmentEList<Style>(Style.class, this, NotationPackage.STYLES__ITEMS);
		}
		return items;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The items by their unique key (the first one for a key).
	 * <!-- end-user-doc -->
	 */
	public HashMap<String, Style> getUniqueKeyToStyleMap() {
		// A fresh map is built on each call by walking the whole list, so later list changes do
		// not show up in a map already returned. If items A and B both have the key "node:color",
		// in that order, the map holds A.
		HashMap<String, Style> map = new HashMap<String, Style>();
		for (Style style : getItems()) {
			if (!map.containsKey(style.getUniqueKey()))
				map.put(style.getUniqueKey(), style);
		}
		return map;
	}

	public int getNestingLevel() {
		return eContainer() instanceof NestingLevelProvider ? ((NestingLevelProvider) eContainer()).getNestingLevel() + 1 : 0;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.STYLES__ITEMS:
				// Called when a contained style leaves from its own side; the style is removed
				// without calling it back.
				return ((InternalEList<?>)getItems()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.STYLES__ITEMS:
				return getItems();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.STYLES__ITEMS:
				// Clears first and then adds, so any item also present in newValue is removed and
				// re-added, and the list ends in newValue's order.
				getItems().clear();
				getItems().addAll((Collection<? extends Style>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.STYLES__ITEMS:
				getItems().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.STYLES__ITEMS:
				// Reads the field directly, so a list that is empty or was never created counts as
				// unset and is not created by this check.
				return items != null && !items.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //StylesImpl
