package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Operation;

/**
 * Interface for an Operation in a sync model
 */
public interface SyncOperation extends Operation, SyncableElement, SyncableFlagged {

	/**
	 * The element associated with the operation ({@link #getElement1()}).
	 */
	default Element getAssociatedElement() {
		return getElement1();
	}

	/**
	 * Whether the user made the operation (it is marked, {@link #isMarked()}).
	 */
	default boolean isUserCreated() {
		return isMarked();
	}

	/**
	 * The owner of the associated element ({@link #getElement3()}).
	 */
	default Element getOwningElement() {
		return getElement3();
	}
}
