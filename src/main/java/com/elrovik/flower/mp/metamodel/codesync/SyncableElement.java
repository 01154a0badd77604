package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Element;

public interface SyncableElement extends CodeSyncElement {

	boolean isReady();

	void setReady(boolean flag);

	Element getElement();

	void setElement(Element umlRep);

	int getIndex();

	void setIndex(int index);

	/**
	 * Whether the place of the element is fixed: it is in step with its code ({@link Owner#isSynchronized()}).
	 */
	default boolean isLocked() {
		return isSynchronized();
	}

	/**
	 * The element that waits to stand for this one: its detached counterpart ({@link Owner#getCounterpart()}).
	 */
	default Element getPendingElement() {
		return getCounterpart();
	}

}
