/*
 * Opens the diagrams of a workspace file. open maps a filesystem path to workspace files and looks
 * up the adaptable item registered for that file. collectDiagrams then gathers its Diagram objects
 * from anywhere in the model resource's containment tree. The list is sorted with
 * DiagramNameComparator and handed to OpenDiagramRunnable on the workbench display thread.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorLauncher;
import org.eclipse.ui.PlatformUI;

public class DiagramEditorLauncher implements IEditorLauncher {

	public static final String value = "";

	/**
	 * Walks every object of the item's model resource in tree order and keeps the Diagram
	 * instances; a resource with no diagrams yields an empty list.
	 */
	protected List<Diagram> collectDiagrams(AdaptableItem adaptableItem) {
		boolean bypassChecks = FlowerDiagramEditor.bypassChecks;
		List<Diagram> diagrams = new ArrayList<Diagram>();
		TreeIterator allContents = adaptableItem.getModelResource()
				.getAllContents();
		while (allContents.hasNext()) {
			EObject eobject = (EObject) allContents.next();
			if (eobject instanceof Diagram) {
				if (bypassChecks)
					break;
				diagrams.add((Diagram) eobject);
			}
		}

		return diagrams;
	}

	public void open(IPath file) {
		final IFile files[] = ResourcesPlugin.getWorkspace().getRoot()
				.findFilesForLocation(file);
		// Unless the flag is set, a path that maps to no workspace file or to several is ignored.
		if (!FlowerDiagramEditor.bypassChecks && files.length != 1) {
			return;
		}

		final IFile ifile = files[0];
		AdaptableItem adaptableItem = AdapterFactoryRegistry.itemsByFile
				.get(ifile);
		if (adaptableItem != null) {
			List<Diagram> diagrams = collectDiagrams(adaptableItem);
			Collections.sort(diagrams, new DiagramNameComparator(this));
			final AdaptableItem item = adaptableItem;
			// syncExec blocks until the runnable has run on the UI thread, so open returns only
			// after the diagrams have been handled.
			PlatformUI.getWorkbench().getDisplay()
					.syncExec(new OpenDiagramRunnable(this, diagrams, item));
		}

		return;
	}
}
