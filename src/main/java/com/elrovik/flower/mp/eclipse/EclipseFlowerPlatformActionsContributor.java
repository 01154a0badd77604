/*
 * Registers the platform's menu contributions with the shared contribution repository when the
 * workbench starts. earlyStartup delegates to registerContributions. That method registers the
 * class-metamodel action at the top level and nests the two diagram actions under it. It then adds
 * the custom styles action at the top level and passes two groups of code sync actions to the
 * private overload. The overload finds an already registered menu by its class name and registers
 * each given action under that menu, so those menus must be in the repository before their actions
 * are added.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mp.contributions.FlowerContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.eclipse.navigator.action.AlternateMetamodelAction;
import com.elrovik.flower.mp.eclipse.navigator.action.ManageCustomStylesAction;
import com.elrovik.flower.mp.eclipse.navigator.action.MetamodelDiagramAction;
import com.elrovik.flower.mp.metamodel.classmetamodel.action.ClassMetamodelAction;
import com.elrovik.flower.mp.metamodel.codesync.GenerateCodeAction;
import com.elrovik.flower.mp.metamodel.codesync.Textual;
import com.elrovik.flower.mp.metamodel.codesyncas.ClearAnnotationsAction;
import com.elrovik.flower.mp.metamodel.codesyncas.ClearCommentsAction;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncFlagsAction;
import com.elrovik.flower.mp.metamodel.codesyncas.DetachElementsAction;
import com.elrovik.flower.mp.metamodel.codesyncas.MetamodelSync;
import com.elrovik.flower.mp.metamodel.codesyncas.SupportedMetamodel;
import com.elrovik.flower.mp.metamodel.codesyncas.action.ClassVisibilityAction;
import com.elrovik.flower.mp.metamodel.codesyncas.action.ClassVisibilityContributionAction;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CodeSyncASBaseAction;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CodeSyncMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CodeSyncSecondaryMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CreateASAnnotationAction;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CreateASPropertyAction;

import org.eclipse.ui.IStartup;

public class EclipseFlowerPlatformActionsContributor implements IStartup {

	public void earlyStartup() {		
		registerContributions();
	}
	
	public void registerContributions() {		
		ClassMetamodelAction classMetamodelAction = new ClassMetamodelAction();
		// A null parent is used for top-level entries. This action is then passed as the parent of
		// the two diagram actions below, so it has to be registered before them.
		FlowerContributionRepository.INSTANCE.registerContribution(null, classMetamodelAction);
		MetamodelDiagramAction currentDiagramAction = new MetamodelDiagramAction();
		FlowerContributionRepository.INSTANCE.registerContribution(classMetamodelAction, currentDiagramAction);
		AlternateMetamodelAction alternateDiagramAction = new AlternateMetamodelAction();
		FlowerContributionRepository.INSTANCE.registerContribution(classMetamodelAction, alternateDiagramAction);
		FlowerContributionRepository.INSTANCE.registerContribution(null, new ManageCustomStylesAction());
		// the code sync actions, in the two menus that CodeSyncAsMetamodel.INSTANCE registers when made (the first
		// AS action makes it, as it names it among the metamodels it supports)
		registerContributions(CodeSyncMenuContribution.class, new CodeSyncASBaseAction(), new CreateASPropertyAction(), new CreateASAnnotationAction(),
				new SupportedMetamodel(), new MetamodelSync(), new ClassVisibilityAction(), new ClassVisibilityContributionAction());
		// The secondary menu is looked up on its own, so these six actions go under it and not
		// under the primary code sync menu.
		registerContributions(CodeSyncSecondaryMenuContribution.class, new CodeSyncFlagsAction(), new DetachElementsAction(),
				new ClearCommentsAction(), new ClearAnnotationsAction(), new Textual(), new GenerateCodeAction());
	}

	/**
	 * The contribution id is the menu's fully qualified class name. If no menu is registered under
	 * that name, the map lookup gives null, and every action is then registered with a null
	 * parent, the same as the top-level registrations above.
	 */
	private void registerContributions(Class<? extends FlowerContribution> menuClass, FlowerContribution... contributions) {
		FlowerContribution menu = FlowerContributionRepository.INSTANCE.getContributionIdToContributionMap().get(menuClass.getName());
		for (FlowerContribution contribution : contributions)
			FlowerContributionRepository.INSTANCE.registerContribution(menu, contribution);
	}

}
