package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

/**
 * Reads a helper class (a class of a source outside its package block) like a class.
 */
public class HelperClassBuilder extends ClassBuilder {

	/**
	 * Takes the same parts as ClassBuilder and overrides nothing.
	 */
	public HelperClassBuilder(SyncSettings settings, SuperClassesBuilder superClassesBuilder, SuperInterfacesBuilder superInterfacesBuilder,
			NameBuilder nameBuilder, ClassMembersBuilder membersBuilder) {
		super(settings, superClassesBuilder, superInterfacesBuilder, nameBuilder, membersBuilder);
	}
}
