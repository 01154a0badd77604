/*
 * Child-features command for UML packages that registers packaged elements, nested packages and
 * owned types as child features.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.UMLPackage;

public class PackageContentsCommand extends ChildFeaturesCommand {
	public PackageContentsCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, Command command) {
		super(domain, owner, feature, collection, command);
	}

	@Override
	protected void collectFeatures() {
		// The superclass is not called, so only these three features are collected, in this order.
		childFeatures.add(UMLPackage.eINSTANCE.getPackage_PackagedElement());
		childFeatures.add(UMLPackage.eINSTANCE.getPackage_NestedPackage());
		childFeatures.add(UMLPackage.eINSTANCE.getPackage_OwnedType());
	}
}
