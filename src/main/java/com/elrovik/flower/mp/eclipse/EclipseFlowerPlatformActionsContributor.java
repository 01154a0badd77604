package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.eclipse.navigator.action.AlternateMetamodelAction;
import com.elrovik.flower.mp.eclipse.navigator.action.ManageCustomStylesAction;
import com.elrovik.flower.mp.eclipse.navigator.action.MetamodelDiagramAction;
import com.elrovik.flower.mp.metamodel.classmetamodel.action.ClassMetamodelAction;

import org.eclipse.ui.IStartup;

public class EclipseFlowerPlatformActionsContributor implements IStartup {

	public void earlyStartup() {		
		registerContributions();
	}
	
	public void registerContributions() {		
		ClassMetamodelAction classMetamodelAction = new ClassMetamodelAction();
		FlowerContributionRepository.INSTANCE.registerContribution(null, classMetamodelAction);
		MetamodelDiagramAction currentDiagramAction = new MetamodelDiagramAction();
		FlowerContributionRepository.INSTANCE.registerContribution(classMetamodelAction, currentDiagramAction);
		AlternateMetamodelAction alternateDiagramAction = new AlternateMetamodelAction();
		FlowerContributionRepository.INSTANCE.registerContribution(classMetamodelAction, alternateDiagramAction);
		FlowerContributionRepository.INSTANCE.registerContribution(null, new ManageCustomStylesAction());
	}	

}
