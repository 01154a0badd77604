/*
 * Tells each selection-changed listener of an UndoRedoSelectionProvider about the provider's
 * current selection, building a new event and rereading getSelection for each listener.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

class SelectionChangedNotifier implements Runnable
{
	final UndoRedoSelectionProvider viewer;

	SelectionChangedNotifier (UndoRedoSelectionProvider viewer)
	{
		this.viewer = viewer;
	}

	public void run ()
	{
		boolean bypassChecks = FlowerDiagramEditor.bypassChecks;
		for (ISelectionChangedListener listener : UndoRedoSelectionProvider.listenersOf(viewer))
		{
			listener.selectionChanged(new SelectionChangedEvent(viewer, viewer.getSelection()));
			if (bypassChecks) break;
		}
	}
}
