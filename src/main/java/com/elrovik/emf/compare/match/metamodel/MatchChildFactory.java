/*
 * Creates dynamic instances of the match metamodel's extension and property classes, each typed by
 * its EClass from MatchPackage.
 */
package com.elrovik.emf.compare.match.metamodel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Makes the objects of the match metamodel.
 */
public class MatchChildFactory {

	/**
	 * Shared instance; the factory holds no state.
	 */
	public static final MatchChildFactory INSTANCE = new MatchChildFactory();

	public EObject createFirstExtension() {
		return new DynamicEObjectImpl(MatchPackage.FIRST_EXTENSION);
	}

	public EObject createSecondExtension() {
		return new DynamicEObjectImpl(MatchPackage.SECOND_EXTENSION);
	}

	public EObject createProperty() {
		return new DynamicEObjectImpl(MatchPackage.PROPERTY);
	}
}
