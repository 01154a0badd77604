/*
 * Keeps an editor's dirty flag in step with its save command stack. On a relevant change it
 * recomputes whether a save is needed and writes the result into the editor's shared dirtyState
 * field. It notifies the editor's dirtyStateListeners only when that value flips.
 */
package com.elrovik.flower.modelprocessing;

import java.util.EventObject;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;

class EditorCommandStackListener implements CommandStackListener {
	
	final EditingDomainUtil editor;

	EditorCommandStackListener(EditingDomainUtil editor) {
		this.editor = editor;
	}

	/**
	 * Updates the dirty state and notifies the listeners when it changes.
	 */
	public void commandStackChanged(EventObject evt) {
		// Events from any source other than the editor's resource are ignored and leave the state
		// untouched, as are events when the editor's command stack has no most recent command.
		if (evt.getSource() != EditingDomainUtil.getResource(editor) ||
				EditingDomainUtil.getCommandStack(editor).getMostRecentCommand() == null) {
			return;
		}
		DirtyState newState = DirtyState.DIRTY_FALSE;
				
		// The save command stack must be a BasicCommandStack for this cast, and its isSaveNeeded
		// alone decides dirty versus clean.
		if (((BasicCommandStack) EditingDomainUtil.getSaveCommandStack(editor)).isSaveNeeded()) {
			newState = DirtyState.DIRTY_TRUE;
		}
		// For example, two commands in a row that both leave a save needed notify the listeners
		// once, on the first.
		if (editor.dirtyState != newState) {
			editor.dirtyState = newState;
			for (DirtyStateListener listener : editor.dirtyStateListeners) {
				listener.dirtyStateChanged(editor.dirtyState, editor);
			}
		}		
	}
}
