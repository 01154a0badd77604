package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Operation;

/**
 * Interface for an Operation in a sync model
 */
public interface SyncOperation extends Operation, SyncableElement, SyncableFlagged {

}
