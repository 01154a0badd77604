/*
 * Describes a code-sync kind by its EClass, UML Type and integer id, with constants for the ids 0
 * to 3.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Type;

public interface CodeSyncKind {
	public static final int KIND_ZERO = 0;
	public static final int KIND_ONE = 1;
	public static final int KIND_TWO = 2;
	public static final int KIND_THREE = 3;
	
	public EClass getEClass();
	
	public Type getType();
	
	public int getKindId();
}
