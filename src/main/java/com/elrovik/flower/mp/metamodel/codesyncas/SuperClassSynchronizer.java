/*
 * Chooses the target of a relationship and returns the name that nameSynchronizer writes for it:
 * the general of a Generalization, otherwise the contract of an InterfaceRealization.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.InterfaceRealization;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;

/**
 * Writes the name of the type that a generalization (or interface realization) refers to.
 */
public class SuperClassSynchronizer {

	private NameSynchronizer<Classifier> nameSynchronizer;

	public SuperClassSynchronizer(NameSynchronizer<Classifier> nameSynchronizer) {
		this.nameSynchronizer = nameSynchronizer;
	}

	public String synchronize(DirectedRelationship relationship) throws CodeSyncException {
		// Any relationship that is not a Generalization is cast to InterfaceRealization, so
		// callers must pass only these two kinds.
		return nameSynchronizer.synchronize(relationship instanceof Generalization ?
				((Generalization) relationship).getGeneral() : ((InterfaceRealization) relationship).getContract());
	}
}
