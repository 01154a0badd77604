/*
 * Fills the shared contribution repository when the Eclipse workbench starts, through the IStartup
 * hook. Types are registered first and contributions second. The types are the EMF core and
 * notation packages, the workspace resource interfaces and two model-processing classes. Then a
 * root contribution is registered with no parent and becomes the parent of the seven actions that
 * follow.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.modelprocessing.ElementNode;
import com.elrovik.flower.modelprocessing.TreeException;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.ui.IStartup;

public class FlowerPlatformActionsContributor implements IStartup {

	public static final String firstKey = "".intern();

	public static final String fourthKey = "".intern();

	public static final String secondKey = "".intern();

	public static final String fifthKey = "".intern();

	public static final String thirdKey = "".intern();

	@Override
	public void earlyStartup() {
		registerCoreTypes();
		registerContributions();
	}

	// register core contribution types
	// once a certain type is register all its subclasses are considered to be of
	// this type as well.
	protected void registerCoreTypes() {
		// Whole EMF packages are passed here, while the calls below add single Java types one at a
		// time.
		FlowerContributionRepository.INSTANCE.registerTypesFromEPackage(EcorePackage.eINSTANCE);
		FlowerContributionRepository.INSTANCE.registerTypesFromEPackage(NotationPackage.eINSTANCE);

		FlowerContributionRepository.INSTANCE.registerType(IResource.class);
		FlowerContributionRepository.INSTANCE.registerType(IFile.class);
		FlowerContributionRepository.INSTANCE.registerType(IProject.class);
		FlowerContributionRepository.INSTANCE.registerType(IFolder.class);
		FlowerContributionRepository.INSTANCE.registerType(IWorkspaceRoot.class);
		FlowerContributionRepository.INSTANCE.registerType(TreeException.class);
		FlowerContributionRepository.INSTANCE.registerType(ElementNode.class);
	}

	protected void registerContributions() {
		RootContribution root = new RootContribution();
		// The root goes in first, with a null parent, and is then passed as the parent of every
		// contribution below.
		FlowerContributionRepository.INSTANCE.registerContribution(null, root);

		FlowerContributionRepository.INSTANCE.registerContribution(root, new FlowerCommand());

		FlowerContributionRepository.INSTANCE.registerContribution(root, new UndoContribution());
    FlowerContributionRepository.INSTANCE.registerContribution(root, new PasteContribution2());  
    FlowerContributionRepository.INSTANCE.registerContribution(root, new DeleteContribution2());  
		FlowerContributionRepository.INSTANCE.registerContribution(root, new RedoContribution());

		FlowerContributionRepository.INSTANCE.registerContribution(root, new CutContribution());
		FlowerContributionRepository.INSTANCE.registerContribution(root, new CopyFlowerAction());

	}
}
