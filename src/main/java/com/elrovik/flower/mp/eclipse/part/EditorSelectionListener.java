/*
 * Reacts to every selection change by calling refresh(false) on the owning editor and ignores the
 * event's contents.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

class EditorSelectionListener implements ISelectionChangedListener
{
	final FlowerDiagramEditor editor;
	
	EditorSelectionListener(FlowerDiagramEditor editor)
	{
		this.editor = editor;
	}
	
	public void selectionChanged(SelectionChangedEvent event) {
		editor.refresh(false);
	}
}
