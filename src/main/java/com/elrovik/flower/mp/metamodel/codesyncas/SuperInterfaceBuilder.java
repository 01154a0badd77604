package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

/**
 * Reads an interface named in the sources into an interface realization (or, for an interface, into a
 * generalization).
 */
public class SuperInterfaceBuilder extends SuperClassBuilder {

	/**
	 * Reads just as SuperClassBuilder; SuperInterfacesBuilder chooses the kind of relationship.
	 */
	public SuperInterfaceBuilder(SyncSettings settings, NameBuilder nameBuilder) {
		super(settings, nameBuilder);
	}
}
