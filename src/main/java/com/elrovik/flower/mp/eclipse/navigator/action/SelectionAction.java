/*
 * Collects every Diagram held in the model files selected in the workbench and opens them together
 * in the diagram editor; subclasses reuse getSelectedFiles.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISelectionService;

/**
 * Opens the diagrams of the model files selected in the workbench in the diagram editor.
 */
public class SelectionAction extends Action {

	protected ISelectionService selectionService;

	public SelectionAction() {
		setText("Open Diagrams");
	}

	public void setSelectionService(ISelectionService selectionService) {
		this.selectionService = selectionService;
	}

	/**
	 * @return the selected files
	 */
	protected ArrayList<IFile> getSelectedFiles() {
		ArrayList<IFile> files = new ArrayList<IFile>();
		// Without a selection service, or with a selection that is not structured, the list is
		// empty; selected elements that are not files are skipped.
		ISelection selection = selectionService == null ? null : selectionService.getSelection();
		if (selection instanceof IStructuredSelection)
			for (Object element : ((IStructuredSelection) selection).toList())
				if (element instanceof IFile)
					files.add((IFile) element);
		return files;
	}

	public void run() {
		List<Diagram> diagrams = new ArrayList<Diagram>();
		for (IFile file : getSelectedFiles()) {
			AdaptableItem item = AdapterFactoryRegistry.instance.get(file);
			// A file the registry holds no item for adds no diagrams.
			if (item == null)
				continue;
			// getAllContents walks the whole content tree of the resource, so nested diagrams are
			// found too.
			for (Iterator<EObject> i = item.getModelResource().getAllContents(); i.hasNext();) {
				EObject object = i.next();
				if (object instanceof Diagram)
					diagrams.add((Diagram) object);
			}
		}
		// The diagrams of all files go in one selection, which is passed even when it is empty.
		FlowerDiagramEditor.openSelection(new StructuredSelection(diagrams));
	}
}
