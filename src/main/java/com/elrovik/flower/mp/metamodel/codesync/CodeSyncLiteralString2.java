/*
 * Marker type that adds no members to the UML LiteralString contract.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.LiteralString;

public interface CodeSyncLiteralString2 extends LiteralString{
}
