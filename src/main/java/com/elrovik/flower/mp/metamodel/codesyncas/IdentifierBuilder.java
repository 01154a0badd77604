package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

/**
 * Reads an identifier of the sources: the simple name of a (possibly qualified) name.
 */
public class IdentifierBuilder {

	protected SyncSettings settings;

	public IdentifierBuilder(SyncSettings settings) {
		this.settings = settings;
	}

	public String build(String name) {
		// Keeps the text after the last dot, trimmed. Example: "mx.controls.Button" gives
		// "Button"; a name without a dot is only trimmed.
		return name.substring(name.lastIndexOf('.') + 1).trim();
	}
}
