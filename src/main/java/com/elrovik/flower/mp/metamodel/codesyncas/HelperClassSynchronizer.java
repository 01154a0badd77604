package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Classifier;

/**
 * Writes a helper class (a class of a source outside its package block) like a class.
 */
public class HelperClassSynchronizer extends ClassSynchronizer {

	/**
	 * Takes the same parts as ClassSynchronizer and overrides nothing.
	 */
	public HelperClassSynchronizer(SuperClassesSynchronizer superClassesSynchronizer, SuperInterfacesSynchronizer superInterfacesSynchronizer,
			NameSynchronizer<Classifier> nameSynchronizer, ClassMembersSynchronizer membersSynchronizer) {
		super(superClassesSynchronizer, superInterfacesSynchronizer, nameSynchronizer, membersSynchronizer);
	}
}
