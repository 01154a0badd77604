/*
 * Reacts to three dirty states of an AdaptableItem source: dirty false, dirty true and editing
 * domain closing. For each of them it first sends the item's saveable to SaveablesNotifyTask on
 * the UI thread and waits for it to finish. Unless a domain in the owner's workspace project is
 * closing, it then queues a NavigatorRefreshTask for the file and does not wait. Any other state
 * is ignored.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.modelprocessing.DirtyState;
import com.elrovik.flower.modelprocessing.DirtyStateListener;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.Saveable;

class SaveableDirtyStateListener implements DirtyStateListener {
	
	final AdapterFactoryRegistry owner;
	
	SaveableDirtyStateListener(AdapterFactoryRegistry owner) {
		super();
		this.owner = owner;
	}

	public void dirtyStateChanged(DirtyState dirtyState, Object source) {
		if (dirtyState == DirtyState.DIRTY_FALSE || dirtyState == DirtyState.DIRTY_TRUE
				|| dirtyState == DirtyState.EDITING_DOMAIN_IS_CLOSING) {
			// The source must be an AdaptableItem, otherwise a ClassCastException is thrown; the
			// array holds exactly its one saveable.
			Saveable[] slice = new Saveable[] { ((AdaptableItem) source).getSaveable() };
			PlatformUI.getWorkbench().getDisplay()
					.syncExec(new SaveablesNotifyTask(this, slice));
			IFile modifiedFile = ((AdaptableItem) source).getFile();
			// True whenever the file's project is the same object as the owner's workspace
			// project, whatever the state.
			final boolean atLeastOneDomainInWorkspaceProjectIsBeingClosed = (modifiedFile
					.getProject() == AdapterFactoryRegistry
					.getWorkspaceProject(owner));
			// For example, a closing domain in the workspace project returns here, while a closing
			// domain in another project still queues a refresh, with the flag false.
			if (dirtyState == DirtyState.EDITING_DOMAIN_IS_CLOSING
					&& atLeastOneDomainInWorkspaceProjectIsBeingClosed) {
				return;
			}

			final SaveableDirtyStateListener self = this;
			final DirtyState argument_DirtyState = dirtyState;
			final IFile argument_modifiedFile = modifiedFile;
			// asyncExec lets the listener return before the navigator refresh runs.
			PlatformUI.getWorkbench().getDisplay()
					.asyncExec(new NavigatorRefreshTask(self, argument_modifiedFile, atLeastOneDomainInWorkspaceProjectIsBeingClosed, argument_DirtyState));
		}
	}
}
