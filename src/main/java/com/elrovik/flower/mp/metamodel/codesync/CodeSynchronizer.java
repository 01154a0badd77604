package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.core.resources.IFolder;
import org.eclipse.uml2.uml.Package;

/**
 * Writes a package of the model into a folder of sources: the types of each package into its folder
 * (by the content synchronizer) and the nested packages into sub-folders.
 * 
 * @param <T> the holder of a source, as the content synchronizer reads it
 */
public class CodeSynchronizer<T> implements ElementMapper<Package, IFolder> {

	private PackageFolderSynchronizer folders;

	private ElementMapper<Package, IFolder> content;

	public CodeSynchronizer(PackageFolderSynchronizer folders, ElementMapper<Package, IFolder> content) {
		this.folders = folders;
		this.content = content;
		// The folder synchronizer calls back into map for each nested package, so the whole
		// package tree is written recursively.
		folders.setMapper(this);
	}

	public DeclarationResult synchronize(Package pkg, IFolder folder) throws CodeSyncException {
		return map(pkg, folder);
	}

	public DeclarationResult map(Package pkg, IFolder folder) throws CodeSyncException {
		DeclarationResult result = new DeclarationResult();
		// The content of a package is written before the folders of its nested packages.
		result.add(content.map(pkg, folder));
		result.add(folders.synchronize(pkg.getNestedPackages(), folder));
		return result;
	}
}
