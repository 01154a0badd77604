package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Classifier;

/**
 * Writes the name of the interface that an interface realization refers to.
 */
public class SuperInterfaceSynchronizer extends SuperClassSynchronizer {

	public SuperInterfaceSynchronizer(NameSynchronizer<Classifier> nameSynchronizer) {
		// Writes just as SuperClassSynchronizer; a realization gives the name of its contract.
		super(nameSynchronizer);
	}
}
