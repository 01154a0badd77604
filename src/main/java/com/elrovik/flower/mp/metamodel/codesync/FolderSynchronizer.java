package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.uml2.uml.NamedElement;

/**
 * Writes a list of model elements (packages) into folders: each one that needs a folder gets the
 * folder of its name in the parent folder (created when missing) and is synced into it; the folder of
 * one that needs none is deleted.
 * 
 * @param <ME> the model element
 * @param <F> the folder of a model element
 * @param <S> the parent folder
 */
public abstract class FolderSynchronizer<ME extends NamedElement, F extends IResource, S extends IContainer> {

	@SuppressWarnings("unchecked")
	public DeclarationResult synchronize(Collection<? extends ME> objects, S parent) throws CodeSyncException {
		DeclarationResult result = new DeclarationResult();
		for (ME object : objects) {
			// A null name is looked up as an empty path. The cast is unchecked, so a member of
			// another kind only fails where it is used.
			F folder = (F) parent.findMember(new Path(object.getName() == null ? "" : object.getName()));
			if (needsFolder(object)) {
				if (folder == null) {
					folder = createFolder(object, parent);
				}
				// The folder is passed both as F and as S, so it must be a container.
				result.add(syncPackage(object, folder, (S) folder));
			} else if (folder != null && object.getName() != null && object.getName().length() > 0) {
				deleteFolder(object, folder, (S) folder);
			}
		}
		return result;
	}

	protected boolean needsFolder(ME object) {
		return object.getName() != null;
	}

	protected abstract F createFolder(ME object, S parent);

	protected abstract DeclarationResult syncPackage(ME object, F dependentFolder, S scope) throws CodeSyncException;

	protected abstract void deleteFolder(ME object, F dependentFolder, S folder);
}
