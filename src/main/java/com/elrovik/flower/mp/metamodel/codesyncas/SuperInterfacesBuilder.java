package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

/**
 * Reads the interfaces that a class of the sources implements into its interface realizations, and the
 * interfaces that an interface extends into its generalizations.
 */
public class SuperInterfacesBuilder extends SuperClassesBuilder {

	/**
	 * Set by each getRelationships call and read by getRelationshipClass, so the two depend on one
	 * build at a time on this instance.
	 */
	private boolean realizing;

	public SuperInterfacesBuilder(SyncSettings settings, SuperInterfaceBuilder superInterfaceBuilder) {
		super(settings, superInterfaceBuilder);
	}

	@Override
	protected Collection<? extends DirectedRelationship> getRelationships(Classifier classifier) {
		realizing = isRealizing(classifier);
		// A class reads into interface realizations, an interface into generalizations.
		return realizing ? ((BehavioredClassifier) classifier).getInterfaceRealizations() : classifier.getGeneralizations();
	}

	@Override
	protected EClass getRelationshipClass(Collection<DirectedRelationship> to) {
		return realizing ? UMLPackage.eINSTANCE.getInterfaceRealization() : UMLPackage.eINSTANCE.getGeneralization();
	}
}
