package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

/**
 * Reads a method of an interface of the sources into an operation.
 */
public class InterfaceMemberBuilder extends ClassMemberBuilder {

	/**
	 * Reads interface methods exactly as ClassMemberBuilder reads class methods.
	 */
	public InterfaceMemberBuilder(SyncSettings settings) {
		super(settings);
	}
}
