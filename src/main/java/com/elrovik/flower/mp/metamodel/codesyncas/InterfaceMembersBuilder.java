package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

/**
 * Reads the methods of an interface of the sources into operations.
 */
public class InterfaceMembersBuilder extends ClassMembersBuilder {

	/**
	 * Same as ClassMembersBuilder, with the interface member builder.
	 */
	public InterfaceMembersBuilder(SyncSettings settings, InterfaceMemberBuilder memberBuilder) {
		super(settings, memberBuilder);
	}
}
