package com.elrovik.flower.mp.metamodel.codesync;

/**
 * The {@link ElementFlagCommand} under the name that the sync and compare commands use.
 */
public class Listener2 extends ElementFlagCommand {

	public Listener2(Owner target, boolean newState) {
		// Throws ClassCastException when the target is not a CodeSyncElement.
		super((CodeSyncElement) target, newState);
	}
}
