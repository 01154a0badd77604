/*
 * Brings a source type's implemented interfaces in line with a class's interface realizations.
 * Each realization's contract name is written and linked. Names the source has but the model lacks
 * are then removed, and names the model has but the source lacks are added.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InterfaceRealization;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;

import unnamed.ChildItem;
import unnamed.InterfaceList;

/**
 * Writes the interface realizations of a class as the interfaces that its source implements.
 */
public class SuperInterfacesSynchronizer {

	private SuperInterfaceSynchronizer superInterfaceSynchronizer;

	public SuperInterfacesSynchronizer(SuperInterfaceSynchronizer superInterfaceSynchronizer) {
		this.superInterfaceSynchronizer = superInterfaceSynchronizer;
	}

	public void synchronize(Classifier classifier, ChildItem type) throws CodeSyncException {
		// the document model can change the implemented interfaces of a class only
		if (!(classifier instanceof BehavioredClassifier) || !(type instanceof InterfaceList)) {
			return;
		}
		// Keeps the model's order, and a contract named twice appears twice.
		List<String> names = new ArrayList<String>();
		for (InterfaceRealization realization : ((BehavioredClassifier) classifier).getInterfaceRealizations()) {
			String name = superInterfaceSynchronizer.synchronize(realization);
			ElementUtil.link(realization, name);
			names.add(name);
		}
		// Example: model [A, B] and source [B, C] first removes C, then adds A, and leaves B
		// untouched.
		List<String> current = CodeSyncAsUtil.getInterfaces(type);
		for (String name : current) {
			if (!names.contains(name)) {
				((InterfaceList) type).removeInterface(name);
			}
		}
		// Compares against the list read before the removals, so removing a name never causes it
		// to be added back.
		for (String name : names) {
			if (!current.contains(name)) {
				((InterfaceList) type).addInterface(name);
			}
		}
	}
}
