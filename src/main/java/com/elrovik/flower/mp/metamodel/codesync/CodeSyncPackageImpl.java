/*
 * UML package implementation whose EMF reflection reports the code-sync package EClass instead of
 * the UML Package one.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.internal.impl.PackageImpl;

public class CodeSyncPackageImpl  extends PackageImpl implements CodeSyncPackage2 {

	protected CodeSyncPackageImpl() {}
	
	protected EClass eStaticClass() {
		return CodeSyncPackage.Literals.CODE_SYNC_PACKAGE2;
	}

}
