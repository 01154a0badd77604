/*
 * Matches the super-type names read from a source against a classifier's relationships through the
 * inherited synchronize. Each name serves as both its name and its key. A new relationship is
 * created of the class that getRelationshipClass gives, and superClassBuilder names it. Subclasses
 * change which relationships are read, and what gets created, by overriding getRelationships and
 * getRelationshipClass.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSyncer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

/**
 * Reads the super types that a type of the sources extends into its generalizations.
 */
public class SuperClassesBuilder extends AbstractCodeSyncer<DirectedRelationship, String> {

	private SuperClassBuilder superClassBuilder;

	public SuperClassesBuilder(SyncSettings settings, SuperClassBuilder superClassBuilder) {
		super(settings);
		this.superClassBuilder = superClassBuilder;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DeclarationResult build(Classifier classifier, List<String> names) throws CodeSyncException {
		// getRelationships runs before synchronize, so any state it sets is in place for the
		// creation hooks; the raw cast lets the wildcard-typed collection pass as a collection of
		// DirectedRelationship.
		return synchronize((Collection) getRelationships(classifier), names);
	}

	protected Collection<? extends DirectedRelationship> getRelationships(Classifier classifier) {
		return classifier.getGeneralizations();
	}

	/**
	 * The collection argument is not used here; the base class always creates generalizations.
	 */
	protected EClass getRelationshipClass(Collection<DirectedRelationship> to) {
		return UMLPackage.eINSTANCE.getGeneralization();
	}

	@Override
	protected DirectedRelationship createPackage(Collection<DirectedRelationship> to, String from) {
		return createElement(to, UMLFactory.eINSTANCE, getRelationshipClass(to));
	}

	@Override
	protected Object getFolderName(String from) {
		return from;
	}

	@Override
	protected Object getPackageName(DirectedRelationship to) {
		return ElementUtil.getSourceName(to);
	}

	@Override
	protected String getFolderKey(String from) {
		return from;
	}

	@Override
	protected DeclarationResult createResult(DirectedRelationship to, String from) {
		// Both matched and newly created relationships are named after the source name; no
		// declaration result is returned for them.
		superClassBuilder.build(to, from);
		return null;
	}

	/**
	 * Whether the relationships of the classifier are interface realizations.
	 */
	protected static boolean isRealizing(Classifier classifier) {
		// True for any BehavioredClassifier, such as a UML Class; a UML Interface is not one, so
		// its super-interfaces are read as generalizations.
		return classifier instanceof BehavioredClassifier;
	}
}
