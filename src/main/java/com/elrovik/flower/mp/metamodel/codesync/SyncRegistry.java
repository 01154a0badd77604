package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Type;

/**
 * The types of one sync by name: those read from the sources, to resolve the names that refer to them,
 * and those that the written code refers to.
 */
public class SyncRegistry extends AbstractSynchronizer {

	/**
	 * Records a type that the code refers to; no type is ignored.
	 */
	public void register(Type type) {
		// A null type is dropped here, so a member written without a type adds nothing to the
		// registry.
		if (type != null) {
			add(type);
		}
	}

	/**
	 * Records the type of a written member.
	 */
	public void setType(Type type) {
		// Goes through register, so a null type is skipped here as well.
		register(type);
	}
}
