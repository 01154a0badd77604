package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Value Wrapper</b></em>' ({@link ValueWrapper}).
 */
public class Sink extends CodeSyncEntryImpl implements ValueWrapper {

	protected Sink() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Every instance reports the value wrapper class as its eClass().
		return CodeSyncPackage.Literals.VALUE_WRAPPER;
	}
}
