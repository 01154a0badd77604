package com.elrovik.flower.mp.eclipse;

import java.util.Collections;

import org.eclipse.core.resources.IFolder;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.PackageFolderSynchronizer;

/**
 * Synchronizes the package of a {@link NavigatorActionRunner} with its source folder (the folder of the model
 * file's project named as the package) through the code sync's {@link PackageFolderSynchronizer}.
 */
class ActionPartFactory implements Runnable {

	final NavigatorActionRunner owner;

	ActionPartFactory(NavigatorActionRunner owner, Object marker) {
		this.owner = owner;
	}

	public void run() {
		// The folder handle named as the package, at the top of the project of the model's
		// resource.
		IFolder folder = EditingDomainUtil.getEditingDomainFor(owner.umlPackage).getResource().getProject().getFolder(owner.umlPackage.getName());
		// One package with one folder, paired by position.
		PackageFolderSynchronizer.instance.synchronize(Collections.singletonList(owner.umlPackage), Collections.singletonList(folder));
	}
}
