/*
 * Writes a classifier into its source type in a fixed order: name, visibility, super classes,
 * interfaces, then members. Name and visibility are changed only when they differ; the other parts
 * are handed to their own synchronizers.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Classifier;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;

import unnamed.ChildItem;

/**
 * Writes a class into its source: name, visibility, super class, implemented interfaces and members.
 */
public class ClassSynchronizer {

	private SuperClassesSynchronizer superClassesSynchronizer;

	private SuperInterfacesSynchronizer superInterfacesSynchronizer;

	private NameSynchronizer<Classifier> nameSynchronizer;

	private ClassMembersSynchronizer membersSynchronizer;

	public ClassSynchronizer(SuperClassesSynchronizer superClassesSynchronizer, SuperInterfacesSynchronizer superInterfacesSynchronizer,
			NameSynchronizer<Classifier> nameSynchronizer, ClassMembersSynchronizer membersSynchronizer) {
		this.superClassesSynchronizer = superClassesSynchronizer;
		this.superInterfacesSynchronizer = superInterfacesSynchronizer;
		this.nameSynchronizer = nameSynchronizer;
		this.membersSynchronizer = membersSynchronizer;
	}

	public void synchronize(Classifier classifier, ChildItem type) throws CodeSyncException {
		// The name comes from the name synchronizer rather than straight from the classifier. It
		// must not be null, since equals is called on it.
		String name = nameSynchronizer.synchronize(classifier);
		if (!name.equals(type.getName())) {
			type.setName(name);
		}
		if (CodeSyncAsUtil.toVisibilityKind(type.getVisibility()) != classifier.getVisibility()) {
			type.setVisibility(CodeSyncAsUtil.toVisibility(classifier.getVisibility()));
		}
		// Without a super-class synchronizer this step is skipped; interfaces and members are
		// written on every call.
		if (superClassesSynchronizer != null) {
			superClassesSynchronizer.synchronize(classifier, type);
		}
		superInterfacesSynchronizer.synchronize(classifier, type);
		membersSynchronizer.synchronize(classifier, type);
	}
}
