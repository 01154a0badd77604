package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.ElementMapper;
import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;
import com.elrovik.flower.mp.metamodel.codesync.PackageSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import unnamed.SerializableNode;

/**
 * Writes the classes and interfaces of a package into the sources of its folder: each into the source
 * named after it (a new one when it has none, moved when the type was renamed); a source is written only
 * when its text changed.
 */
public class PackageContentSynchronizer implements ElementMapper<Package, IFolder> {

	private static final String EXTENSION = ".as"; //$NON-NLS-1$

	protected SyncSettings settings;

	private ClassSynchronizer classSynchronizer;

	private InterfaceSynchronizer interfaceSynchronizer;

	/**
	 * Would write the helper classes of a source; the document model of the parser does not give them.
	 */
	@SuppressWarnings("unused")
	private HelperClassSynchronizer helperClassSynchronizer;

	public PackageContentSynchronizer(SyncSettings settings, ClassSynchronizer classSynchronizer, InterfaceSynchronizer interfaceSynchronizer,
			HelperClassSynchronizer helperClassSynchronizer) {
		this.settings = settings;
		this.classSynchronizer = classSynchronizer;
		this.interfaceSynchronizer = interfaceSynchronizer;
		this.helperClassSynchronizer = helperClassSynchronizer;
	}

	public DeclarationResult map(Package pkg, IFolder folder) throws CodeSyncException {
		for (Type type : pkg.getOwnedTypes()) {
			// Only classes and interfaces of the model are written; external types are never
			// written.
			if (!(type instanceof org.eclipse.uml2.uml.Class || type instanceof Interface) || ElementUtil.isExternal(type)) {
				continue;
			}
			String sourceName = ElementUtil.getSourceName(type);
			// The source is found by the recorded source name, or by the type name when none is
			// recorded; for example "Foo" gives "Foo.as".
			IFile file = folder.getFile(new Path((sourceName != null ? sourceName : type.getName()) + EXTENSION));
			SerializableNode unit;
			// Stays null for a new source, so the new text never equals it and a new source is
			// always written.
			String text = null;
			if (file.exists()) {
				unit = CodeSyncAsUtil.read(file);
				text = CodeSyncAsUtil.toText(unit);
			} else {
				String packageName = PackageSyncUtil.getSourceName(pkg);
				// Package "a.b" and class "C" give "package a.b\n{\n\tpublic class
				// C\n\t{\n\t}\n}\n"; an empty package name gives "package {\n\tpublic class C…".
				unit = CodeSyncAsUtil.parse("package " + packageName + (packageName.length() > 0 ? "\n{\n\tpublic " : "{\n\tpublic ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ (type instanceof Interface ? "interface " : "class ") + type.getName() + "\n\t{\n\t}\n}\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			(type instanceof Interface ? interfaceSynchronizer : classSynchronizer).synchronize((Classifier) type, unit.getSerializedContext());
			String newText = CodeSyncAsUtil.toText(unit);
			// A renamed type is written under its new name even when its text did not change, and
			// only then is the old source deleted.
			if (sourceName != null && !sourceName.equals(type.getName())) {
				CodeSyncAsUtil.write(folder.getFile(new Path(type.getName() + EXTENSION)), newText);
				try {
					file.delete(true, null);
				} catch (CoreException e) {
					throw new CodeSyncException(e);
				}
			} else if (!newText.equals(text)) {
				CodeSyncAsUtil.write(file, newText);
			}
			// Records the current name as the source name, so the next run finds the source under
			// this name.
			ElementUtil.link(type, type.getName());
		}
		// Always returns null.
		return null;
	}
}
