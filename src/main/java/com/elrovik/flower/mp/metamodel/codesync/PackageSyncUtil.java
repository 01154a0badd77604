package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Package;

public class PackageSyncUtil {

	/**
	 * A package has a folder unless it only holds the types that no source declares.
	 */
	public static boolean isSynchronizable(Package pkg) {
		// A null name, an empty name and the external mark each make the package unsynchronizable.
		return pkg.getName() != null && pkg.getName().length() > 0 && !ElementUtil.isExternal(pkg);
	}

	/**
	 * The name of the package in the sources: the names of the packages that nest it, up to its sync package
	 * (the folder) or else the outermost one (the model), without that one.
	 */
	public static String getSourceName(Package pkg) {
		String name = "";
		// Walks outward, putting each name in front. Neither the stopping NestedSyncPackage nor
		// the outermost package is included, e.g. model > a > b > c gives "a.b.c".
		for (Package owner = pkg; !(owner instanceof NestedSyncPackage) && owner.getNestingPackage() != null; owner = owner.getNestingPackage()) {
			name = name.length() == 0 ? owner.getName() : owner.getName() + "." + name;
		}
		return name;
	}
}
