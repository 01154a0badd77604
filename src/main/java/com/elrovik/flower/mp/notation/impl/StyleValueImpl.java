/*
 * Abstract base that StringStyleValueImpl extends. It declares no features of its own and only
 * reports its EClass, so reflective calls with unknown feature IDs go on to the container base.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.StyleValue;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Style Value</b></em>'.
 * <!-- end-user-doc -->
 */
public abstract class StyleValueImpl extends MinimalEObjectImpl.Container implements StyleValue {
	protected StyleValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.STYLE_VALUE;
	}

} //StyleValueImpl
