package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.uml2.uml.Package;

/**
 * The state of one run that reads a folder of sources into a package of the model: the package being
 * synchronized, the sync of the sub-folders into nested packages and the reader of the sources (the
 * files with one of the given extensions) of one folder into the types of one package.
 * 
 * @param <T> the holder of a source, as the content reader reads it
 */
public class CodeSyncSettings<T> {

	public static boolean debug;

	public static boolean enabled;

	protected Package currentPackage;

	private SyncSettings settings;

	private PackageFolderSync folderSync;

	private ElementMapper<Package, List<IFile>> contentSync;

	private List<String> extensions;

	public CodeSyncSettings(SyncSettings settings, PackageFolderSync folderSync, ElementMapper<Package, List<IFile>> contentSync, String[] extensions) {
		// The fields are set before folderSync receives this object, so it can read them during
		// setContext.
		this.settings = settings;
		this.folderSync = folderSync;
		this.contentSync = contentSync;
		// The list is a fixed-size view of the array. A null array throws here.
		this.extensions = Arrays.asList(extensions);
		folderSync.setContext(this);
	}

	public Package getCurrentPackage() {
		return currentPackage;
	}

	public void setCurrentPackage(Package currentPackage) {
		this.currentPackage = currentPackage;
	}

	/**
	 * Starts a run on <code>pkg</code>, with an empty scope.
	 */
	public void initialize(Package pkg) {
		currentPackage = pkg;
		// Each initialize replaces the scope, so types indexed by an earlier run are dropped.
		settings.setScope(new ResolutionScope());
	}

	/**
	 * Puts the types that the model has already in the scope.
	 */
	public void build(Package pkg) {
		settings.getScope().index(pkg);
	}

	/**
	 * Reads the folder into the package, then resolves the references read.
	 */
	public DeclarationResult generate(Package pkg, IFolder folder) throws CodeSyncException {
		DeclarationResult result = synchronize(pkg, folder);
		// References are resolved only after the whole tree is read, so they can point to types
		// from any sub-folder.
		settings.getScope().resolve(pkg);
		return result;
	}

	/**
	 * Reads the sources of the folder into the package and its sub-folders into nested packages.
	 */
	public DeclarationResult synchronize(Package pkg, IFolder folder) throws CodeSyncException {
		List<IFile> files = new ArrayList<IFile>();
		List<IFolder> folders = new ArrayList<IFolder>();
		try {
			for (IResource member : folder.members()) {
				if (member instanceof IFolder) {
					folders.add((IFolder) member);
				} else if (member instanceof IFile && extensions.contains(member.getFileExtension())) {
					files.add((IFile) member);
				}
			}
		} catch (CoreException e) {
			// A folder whose members cannot be listed ends the whole run.
			throw new CodeSyncException(e);
		}
		DeclarationResult result = new DeclarationResult();
		// Files of this folder are mapped before its sub-folders are synced.
		result.add(contentSync.map(pkg, files));
		result.add(folderSync.synchronize(pkg.getNestedPackages(), folders));
		return result;
	}
}
