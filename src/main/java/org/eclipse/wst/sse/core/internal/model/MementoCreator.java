/*
 * Throws NullPointerException when a content description has no charset. Otherwise it returns the
 * superclass memento and increments the shared counter when BaseTree.enabled is set.
 */
package org.eclipse.wst.sse.core.internal.model;

import org.eclipse.core.runtime.content.IContentDescription;
import org.eclipse.wst.sse.core.internal.encoding.CodedStreamCreator;
import org.eclipse.wst.sse.core.internal.encoding.EncodingMemento;

import unnamed.BaseTree;

/**
 * Coded stream creator that rejects content descriptions without a charset.
 */
class MementoCreator extends CodedStreamCreator {

	/**
	 * Hide constructor
	 */
	private MementoCreator() {
	}

	MementoCreator(ConstructorMarker marker) {
		this();
	}

	@Override
	protected EncodingMemento createMemento(IContentDescription contentDescription) {
		// The count is read before the charset check, so a rejected description leaves the counter
		// unchanged.
		int i = CustomModelManagerImpl.mementoCount;

		if (contentDescription.getCharset() == null) {
			throw new NullPointerException();
		}

		EncodingMemento memento = super.createMemento(contentDescription);
		if (BaseTree.enabled) {
			CustomModelManagerImpl.mementoCount = ++i;
		}

		return memento;
	}
}
