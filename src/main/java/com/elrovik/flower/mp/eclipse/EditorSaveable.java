/*
 * Exposes an editor item to the workbench's save machinery. Saving is delegated to the item's
 * saveModel. The name, icon and file come from static accessors on the item. Dirtiness is read
 * from the item's command stack.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.Saveable;

public class EditorSaveable extends Saveable {
	final AdaptableItem editor;

	protected EditorSaveable(AdaptableItem editor) {
		this.editor = editor;
	}

	public void doSave(IProgressMonitor progressmonitor) throws CoreException {
		editor.saveModel(progressmonitor);
	}

	/**
	 * Equality is identity. hashCode still agrees with it, because equal objects here are the same
	 * object and share one editor.
	 */
	public boolean equals(Object object) {
		return object == this;
	}

	public ImageDescriptor getImageDescriptor() {
		return PlatformUI.getWorkbench().getEditorRegistry().getImageDescriptor(AdaptableItem.getIconSource(editor).getName());
	}

	public String getName() {
		return AdaptableItem.getLabelSource(editor).getName();
	}

	public String getToolTipText() {
		return getName();
	}

	public int hashCode() {
		return AdaptableItem.getIdentity(editor).hashCode();
	}

	public boolean isDirty() {
		// This assumes the item's command stack is a BasicCommandStack.
		BasicCommandStack commandStack = (BasicCommandStack) editor.getModelCommandStack();
		return commandStack.isSaveNeeded();
	}

	public IFile getFile() {
		return AdaptableItem.getFile(editor);
	}

}
