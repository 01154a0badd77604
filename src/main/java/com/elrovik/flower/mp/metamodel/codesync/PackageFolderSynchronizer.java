/*
 * Mirrors UML packages as workspace folders. A folder named after the package is created under its
 * parent folder and deleted with history kept. Mapping the package itself is delegated to an
 * element mapper that must be set before syncing.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.uml2.uml.Package;

public class PackageFolderSynchronizer extends FolderSynchronizer<Package, IFolder, IFolder> {

	/**
	 * Set through setMapper; syncPackage dereferences it, so it must be set before any package
	 * sync.
	 */
	private ElementMapper<Package, IFolder> mapper;

	@Override
	protected boolean needsFolder(Package object) {
		// A folder is needed only when both the base condition and the package sync utility allow
		// it.
		return super.needsFolder(object) && PackageSyncUtil.isSynchronizable(object);
	}

	@Override
	protected IFolder createFolder(Package object, IFolder parent) {
		IFolder folder = parent.getFolder(object.getName());
		try {
			// Created with no update flags and local set to true. A CoreException is rethrown
			// unchecked, with the folder's full path as the message.
			folder.create(IResource.NONE, true, null);
		} catch (CoreException e) {
			throw new UnsupportedOperationException("" + folder.getFullPath(), e); //$NON-NLS-1$
		}
		return folder;
	}

	@Override
	protected DeclarationResult syncPackage(Package object, IFolder dependentFolder, IFolder scope) throws CodeSyncException {
		return mapper.map(object, scope);
	}

	@Override
	protected void deleteFolder(Package object, IFolder dependentFolder, IFolder folder) {
		try {
			// KEEP_HISTORY keeps deleted file states in local history, and failures are wrapped as
			// in createFolder. The package and dependent folder are not used.
			folder.delete(IResource.KEEP_HISTORY, null);
		} catch (CoreException e) {
			throw new UnsupportedOperationException("" + folder.getFullPath(), e); //$NON-NLS-1$
		}
	}

	public void setMapper(ElementMapper<Package, IFolder> mapper) {
		this.mapper = mapper;
	}
	
}
