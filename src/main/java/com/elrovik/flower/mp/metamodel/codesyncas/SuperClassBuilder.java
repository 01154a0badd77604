package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.DirectedRelationship;

import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

/**
 * Reads a super type named in the sources into a generalization.
 */
public class SuperClassBuilder {

	protected SyncSettings settings;

	private NameBuilder nameBuilder;

	public SuperClassBuilder(SyncSettings settings, NameBuilder nameBuilder) {
		this.settings = settings;
		this.nameBuilder = nameBuilder;
	}

	/**
	 * All of the read is handed to the name builder.
	 */
	public void build(DirectedRelationship relationship, String name) {
		nameBuilder.build(relationship, name);
	}
}
