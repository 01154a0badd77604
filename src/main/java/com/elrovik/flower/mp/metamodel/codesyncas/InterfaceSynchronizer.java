package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Classifier;

/**
 * Writes an interface into its source: name, visibility and methods.
 */
public class InterfaceSynchronizer extends ClassSynchronizer {

	public InterfaceSynchronizer(SuperInterfacesSynchronizer superInterfacesSynchronizer, NameSynchronizer<Classifier> nameSynchronizer,
			InterfaceMembersSynchronizer membersSynchronizer) {
		// Passes null for the super classes synchronizer, so an interface writes no super class.
		super(null, superInterfacesSynchronizer, nameSynchronizer, membersSynchronizer);
	}
}
