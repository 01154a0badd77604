package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Property;

public interface StereotypedProperty extends Property,SyncableElement,SyncableFlagged {

	/**
	 * Whether the type of the property is final (a leaf classifier): offered with the property to the getters/setters
	 * generation.
	 */
	default boolean getFinalType() {
		// False for an untyped property, and for a type that is not a classifier.
		return getType() instanceof Classifier && ((Classifier) getType()).isLeaf();
	}
}
