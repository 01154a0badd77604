package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

/**
 * Reads an interface of the sources: its name, visibility, the interfaces it extends and its methods.
 */
public class InterfaceBuilder extends ClassBuilder {

	public InterfaceBuilder(SyncSettings settings, SuperInterfacesBuilder superInterfacesBuilder, NameBuilder nameBuilder,
			InterfaceMembersBuilder membersBuilder) {
		// Passes null for the super class builder, so an interface gets none.
		super(settings, null, superInterfacesBuilder, nameBuilder, membersBuilder);
	}
}
