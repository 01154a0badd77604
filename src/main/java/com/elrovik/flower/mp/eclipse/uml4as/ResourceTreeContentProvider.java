/*
 * Supplies a tree viewer with workspace resources: the top level and each node's children are the
 * members of an accessible container, anything else has no children, and a node's parent is its
 * resource parent.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The open projects of the workspace, their folders and files.
 */
class ResourceTreeContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		// A closed project or a missing folder is not accessible, so it shows as a leaf instead of
		// making members() fail.
		if (parentElement instanceof IContainer && ((IContainer) parentElement).isAccessible()) {
			try {
				return ((IContainer) parentElement).members();
			} catch (CoreException e) {
				throw new RuntimeException(e);
			}
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		return element instanceof IResource ? ((IResource) element).getParent() : null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
