/*
 * Feeds a tree viewer from workspace resources: containers expand to their members and everything
 * else is a leaf.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The folders and files of the project shown by the {@link FileSelectionPage}.
 */
class ProjectTreeContentProvider implements ITreeContentProvider {
	final FileSelectionPage owner;

	ProjectTreeContentProvider(FileSelectionPage owner) {
		this.owner = owner;
	}

	/**
	 * Non-containers have no children; a CoreException from members, as for a closed project or
	 * missing folder, is rethrown unchecked.
	 */
	public Object[] getChildren(Object parent) {
		if (!(parent instanceof IContainer))
			return new Object[0];
		try {
			return ((IContainer) parent).members();
		} catch (CoreException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The input's own members form the top level, so the input itself is not shown.
	 */
	public Object[] getElements(Object input) {
		return getChildren(input);
	}

	/**
	 * Returns null for every element, so no parent lookup is possible.
	 */
	public Object getParent(Object element) {
		return null;
	}

	/**
	 * Every container counts as expandable, even when empty, without calling members.
	 */
	public boolean hasChildren(Object element) {
		return element instanceof IContainer;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
