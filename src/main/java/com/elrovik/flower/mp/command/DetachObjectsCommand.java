package com.elrovik.flower.mp.command;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Removes the references to the objects (and their contents), leaving the objects in their containers.
 */
public class DetachObjectsCommand extends CollectionCommand {

	public DetachObjectsCommand(EditingDomain domain, List<EObject> objects) {
		super(domain, objects);
		// Boolean.TRUE makes apply keep the objects in their containers.
		value = Boolean.TRUE;
	}
}
