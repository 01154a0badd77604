package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Package;

/**
 * The state of one code generation run: the package being synchronized.
 */
public class CodeSyncSettings<T> {

	public static boolean debug;

	public static boolean enabled;

	protected Package currentPackage;

	public Package getCurrentPackage() {
		return currentPackage;
	}

	public void setCurrentPackage(Package currentPackage) {
		this.currentPackage = currentPackage;
	}
}
