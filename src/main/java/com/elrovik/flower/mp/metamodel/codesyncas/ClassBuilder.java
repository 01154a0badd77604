/*
 * Reads a source type into a UML classifier by running helper builders in a fixed order: name,
 * visibility, super classes, interfaces, then members. Each builder's result is merged into one
 * DeclarationResult. The classifier is added to the settings scope only after all of them have
 * run.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Classifier;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import unnamed.ChildItem;

/**
 * Reads a class of the sources: its name, visibility, super class, implemented interfaces and members.
 */
public class ClassBuilder {

	protected SyncSettings settings;

	private SuperClassesBuilder superClassesBuilder;

	private SuperInterfacesBuilder superInterfacesBuilder;

	private NameBuilder nameBuilder;

	private ClassMembersBuilder membersBuilder;

	public ClassBuilder(SyncSettings settings, SuperClassesBuilder superClassesBuilder, SuperInterfacesBuilder superInterfacesBuilder,
			NameBuilder nameBuilder, ClassMembersBuilder membersBuilder) {
		this.settings = settings;
		this.superClassesBuilder = superClassesBuilder;
		this.superInterfacesBuilder = superInterfacesBuilder;
		this.nameBuilder = nameBuilder;
		this.membersBuilder = membersBuilder;
	}

	/**
	 * The interface builder is called on every run, so it must not be null; only the super-class
	 * builder may be left out.
	 */
	public DeclarationResult build(Classifier classifier, ChildItem type) throws CodeSyncException {
		DeclarationResult result = new DeclarationResult();
		nameBuilder.build(classifier, type.getName());
		classifier.setVisibility(CodeSyncAsUtil.toVisibilityKind(type.getVisibility()));
		if (superClassesBuilder != null) {
			result.add(superClassesBuilder.build(classifier, CodeSyncAsUtil.getSuperClasses(type)));
		}
		result.add(superInterfacesBuilder.build(classifier, superClassesBuilder != null ?
				CodeSyncAsUtil.getInterfaces(type) : CodeSyncAsUtil.getSuperClasses(type)));
		result.add(membersBuilder.build(classifier, type));
		settings.getScope().add(classifier);
		return result;
	}
}
