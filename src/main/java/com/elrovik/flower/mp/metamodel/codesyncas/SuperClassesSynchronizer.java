/*
 * Writes a classifier's generalizations into the super type of a source type, and only when that
 * type is a SuperTypeHolder.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.List;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Generalization;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;

import unnamed.ChildItem;
import unnamed.SuperTypeHolder;

/**
 * Writes the generalization of a class as the super class that its source extends.
 */
public class SuperClassesSynchronizer {

	private SuperClassSynchronizer superClassSynchronizer;

	public SuperClassesSynchronizer(SuperClassSynchronizer superClassSynchronizer) {
		this.superClassSynchronizer = superClassSynchronizer;
	}

	public void synchronize(Classifier classifier, ChildItem type) throws CodeSyncException {
		if (!(type instanceof SuperTypeHolder)) {
			return;
		}
		String name = null;
		// Each generalization is named and linked, but only the last name is kept; with
		// generalizations to A and then B, the source is given B.
		for (Generalization generalization : classifier.getGeneralizations()) {
			name = superClassSynchronizer.synchronize(generalization);
			ElementUtil.link(generalization, name);
		}
		List<String> current = CodeSyncAsUtil.getSuperClasses(type);
		// With no generalizations the name stays null, and the super type is cleared only if the
		// source lists one. Otherwise it is set only when the current list lacks the name: current
		// [Base] with name Base leaves the source unchanged.
		if (name == null ? !current.isEmpty() : !current.contains(name)) {
			((SuperTypeHolder) type).setSuperType(name);
		}
	}
}
