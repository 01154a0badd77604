/*
 * Child-features command for behavioral features that keeps what the superclass collects and also
 * nests the owned-parameters feature.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.UMLPackage;

public class OwnedParameterCommand extends ChildFeaturesCommand {
	public OwnedParameterCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, Command command) {
		super(domain, owner, feature, collection, command);
	}

	@Override
	protected void collectFeatures() {
		super.collectFeatures();
		// Runs after the superclass collection, so parameters are appended to whatever it already
		// put in the nested list.
		nestedFeatures.add(UMLPackage.eINSTANCE.getBehavioralFeature_OwnedParameter());
	}
}
