package com.elrovik.flower.mp.metamodel.classmetamodel.action;

import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;

import org.eclipse.uml2.uml.UMLPackage;

/**
 * The contribution under which the class metamodel's diagram actions are registered
 * (see EclipseFlowerPlatformActionsContributor); the code sync actions extend it.
 * When first created it registers the UML types and the class menus among the contributions.
 */
public class ClassMetamodelAction extends FlowerAction2 {

	static {
		// Runs once, when this class or a code sync subclass is first initialized; the UML types
		// are registered first, then both menus with a null parent.
		FlowerContributionRepository.INSTANCE.registerTypesFromEPackage(UMLPackage.eINSTANCE);
		FlowerContributionRepository.INSTANCE.registerContribution(null, new PrimaryClassMenuContribution());
		FlowerContributionRepository.INSTANCE.registerContribution(null, new SecondaryClassMenuContribution());
	}
}
