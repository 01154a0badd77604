/*
 * Writes an interface by running ElementSync's item creation, then adding the results of syncing
 * its owned operations against the holder's serializable node.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Interface;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;

/**
 * Writes an interface: its name, visibility, comment, annotations and operations.
 */
public class InterfaceSync extends ElementSync<Interface> {

	public InterfaceSync(OperationSync operationSync, AnnotationSync<?> annotationSync) {
		super(operationSync, annotationSync);
	}

	@Override
	protected DeclarationResult createSyncItem(Interface element, ValueHolder<?> holder) throws CodeSyncException {
		// The operation results are appended to the inherited result rather than replacing it.
		DeclarationResult result = super.createSyncItem(element, holder);
		result.add(operationSync.createSyncItems(element.getOwnedOperations(), holder.getSerializableNode()));
		return result;
	}
}
