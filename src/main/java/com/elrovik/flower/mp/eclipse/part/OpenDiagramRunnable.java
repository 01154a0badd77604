package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Opens the diagrams of a model file found by the {@link DiagramEditorLauncher}, in the UI thread.
 */
class OpenDiagramRunnable implements Runnable {
	final DiagramEditorLauncher launcher;
	final List<Diagram> diagrams;
	final AdaptableItem item;

	OpenDiagramRunnable(DiagramEditorLauncher launcher, List<Diagram> diagrams, AdaptableItem item) {
		this.launcher = launcher;
		this.diagrams = diagrams;
		this.item = item;
	}

	public void run() {
		// Opens or activates one editor for each diagram, in the active page, so this must run in
		// the UI thread.
		FlowerDiagramEditor.openSelection(new StructuredSelection(diagrams));
	}
}
