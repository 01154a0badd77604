/*
 * Abstract base for layout constraints, which Location extends; it only reports its EClass, and as
 * a MinimalEObjectImpl.Container it can record the object that contains it.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.LayoutConstraint;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Layout Constraint</b></em>'.
 * <!-- end-user-doc -->
 */
public abstract class LayoutConstraintImpl extends MinimalEObjectImpl.Container implements LayoutConstraint {
	protected LayoutConstraintImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.LAYOUT_CONSTRAINT;
	}

} //LayoutConstraintImpl
