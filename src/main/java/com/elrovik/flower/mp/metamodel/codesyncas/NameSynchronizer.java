package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.NamedElement;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;

/**
 * Writes the name of a model element as the sources know it.
 */
public class NameSynchronizer<T extends NamedElement> {

	private IdentifierSynchronizer identifierSynchronizer;

	public NameSynchronizer(IdentifierSynchronizer identifierSynchronizer) {
		this.identifierSynchronizer = identifierSynchronizer;
	}

	public String synchronize(T element) throws CodeSyncException {
		// A null or invalid name throws CodeSyncException instead of being written.
		return identifierSynchronizer.synchronize(element.getName());
	}
}
