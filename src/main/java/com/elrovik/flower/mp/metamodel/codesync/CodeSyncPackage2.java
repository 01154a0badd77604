/*
 * UML package type for the code-sync model that adds no members.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public interface CodeSyncPackage2 extends org.eclipse.uml2.uml.Package {
	
}
