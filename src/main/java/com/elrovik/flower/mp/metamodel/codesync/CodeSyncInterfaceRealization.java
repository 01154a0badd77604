/*
 * A UML InterfaceRealization that also takes part in code sync as a CodeSyncElement.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.InterfaceRealization;

public interface CodeSyncInterfaceRealization extends InterfaceRealization, CodeSyncElement{
}
