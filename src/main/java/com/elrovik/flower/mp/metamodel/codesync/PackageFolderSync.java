/*
 * Syncs UML packages against workspace folders. createPackage builds a package named after a
 * folder, and createResult synchronizes each package and folder pair through the shared
 * CodeSyncSettings context. Names read from both sides are used to match packages to folders, and
 * isObsolete removes matched entries from the name map. setContext must run before any
 * createResult call, because createResult dereferences the context.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

public class PackageFolderSync extends AbstractCodeSyncer<Package, IFolder> {
	private CodeSyncSettings context;

	public PackageFolderSync(SyncSettings settings) {
		super(settings);
	}
	
	public void setContext(CodeSyncSettings context) {
		this.context = context;
	}
	
	@Override
	protected Package createPackage(Collection<Package> packages, IFolder from) {
		Package pkg = createElement(packages, UMLFactory.eINSTANCE, UMLPackage.eINSTANCE.getPackage());
		pkg.setName(from.getName());
		return pkg;
	}
	
	@Override
	protected Object getFolderName(IFolder folder) {
		if (!CodeSyncSettings.enabled && folder == null) return null;
		return folder.getName();
	}
	
	@Override
	protected Object getPackageName(Package pkg) {
		if (!CodeSyncSettings.enabled && !ElementUtil.hasLinkedElement(pkg)) return null;
		// With the switch off, the linked element's name is used when one exists; otherwise the
		// package's own name is returned.
		final Element element = CodeSyncSettings.enabled ? pkg : ElementUtil.getLinkedElement(pkg);
		return element != null ? ((NamedElement) element).getName() : ((NamedElement) pkg).getName();
	}

	@Override
	protected DeclarationResult createResult(Package pkg, IFolder folder) throws CodeSyncException {
		// The current package is swapped in for the nested synchronize call and put back
		// afterwards, so the caller's context sees its own package again.
		Package oldFrom = context.getCurrentPackage();
		context.setCurrentPackage(pkg);
		DeclarationResult declResult = context.synchronize(pkg, folder);
		context.setCurrentPackage(oldFrom);
		return declResult;
	}

	@Override
	protected String getFolderKey(IFolder folder) {
		return null;
	}

	@Override
	protected boolean isObsolete(IFolder folder, Map<Object, Package> to) {
		String name = folder.getName();
		Package toChild = to.get(name);
		// With the switch off, a folder with no package of the same name is obsolete.
		if (!CodeSyncSettings.enabled && toChild == null) return true;

		boolean syncable = ElementUtil.isSyncable(toChild);
		// With the switch on, the answer is just whether the matched package is syncable, and the
		// map is left untouched.
		if (CodeSyncSettings.enabled) return syncable;
		if (!syncable) return true;
		
		// A syncable match is removed from the map, so each package name is consumed at most once.
		to.remove(name);
		return false;
	}

}
