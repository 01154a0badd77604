package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Element;

/**
 * The accessors of {@link SyncableElement}'s features, held as dynamic settings (see {@link CodeSyncElementSupport}),
 * for the implementations of its subtypes.
 */
public interface SyncableElementSupport extends CodeSyncElementSupport, SyncableElement {

	default boolean isReady() {
		// The stored value is unboxed; a null value would throw NullPointerException.
		return (Boolean) eGet(CodeSyncPackage.Literals.SYNCABLE_ELEMENT__READY);
	}

	default void setReady(boolean value) {
		// The boolean is boxed before it is stored as a dynamic setting.
		eSet(CodeSyncPackage.Literals.SYNCABLE_ELEMENT__READY, value);
	}

	default Element getElement() {
		return (Element) eGet(CodeSyncPackage.Literals.SYNCABLE_ELEMENT__ELEMENT);
	}

	default void setElement(Element value) {
		eSet(CodeSyncPackage.Literals.SYNCABLE_ELEMENT__ELEMENT, value);
	}

	default int getIndex() {
		// Unboxed like the ready flag, so a null stored index would throw NullPointerException.
		return (Integer) eGet(CodeSyncPackage.Literals.SYNCABLE_ELEMENT__INDEX);
	}

	default void setIndex(int value) {
		eSet(CodeSyncPackage.Literals.SYNCABLE_ELEMENT__INDEX, value);
	}
}
