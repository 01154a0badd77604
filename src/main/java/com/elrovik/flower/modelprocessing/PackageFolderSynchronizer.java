package com.elrovik.flower.modelprocessing;

import java.util.List;

import org.eclipse.core.resources.IFolder;

/**
 * Synchronizes packages with their source folders (the package and the folder of one index); the code sync
 * sets the {@link #instance}.
 */
public abstract class PackageFolderSynchronizer {

	public abstract void synchronize(List<org.eclipse.uml2.uml.Package> packages, List<IFolder> folders);
	
	public static PackageFolderSynchronizer instance;
	
}
