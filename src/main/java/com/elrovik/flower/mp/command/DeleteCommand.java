package com.elrovik.flower.mp.command;

import java.util.Collections;

import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Deletes one view: the references to it go, then the view leaves its parent.
 */
public class DeleteCommand extends CollectionCommand {

	public DeleteCommand(EditingDomain domain, View view) {
		// A one-element collection; the views inside the view go with it.
		super(domain, Collections.singleton(view));
	}
}
