/*
 * Marker type that adds no members to the UML Parameter contract.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Parameter;

public interface CodeSyncParameter2 extends Parameter{
}
