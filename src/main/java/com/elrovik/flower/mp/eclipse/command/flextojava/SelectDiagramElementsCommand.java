/*
 * Turns the ids in selectedItemsIds into model objects, wraps them in one StructuredSelection,
 * applies it to the editor and records the command's diagram on the editor input. The editor has
 * to be set through setEditor before executeCommand runs, because executeCommand uses it without
 * checking. Before execution, getSelection returns null.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.flextojava.AbstractSimpleDiagramCommand;
import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Command to select elements in the current diagram of the editor.
 */
public class SelectDiagramElementsCommand extends AbstractSimpleDiagramCommand {
	private List<Integer> selectedItemsIds = new ArrayList<Integer>();	

	private StructuredSelection selection;
	protected FlowerDiagramEditor editor;
	

	public List<Integer> getSelectedItemsIds() {
		return selectedItemsIds;
	}

	public void setSelectedItemsIds(List<Integer> selectedItemsIds) {
		this.selectedItemsIds = selectedItemsIds;
	}

	public StructuredSelection getSelection() {
		return selection;
	}

	public void setEditor(FlowerDiagramEditor editor) {
		this.editor = editor;
	}

	public FlowerDiagramEditor getEditor() {
		return editor;
	}

	@Override
	public void executeCommand() {
		List list = new ArrayList();
		// Ids are looked up in list order, so the selection keeps the same order as
		// selectedItemsIds. Each lookup result is added as returned.
		for (Integer intId: selectedItemsIds) {
			Object obj = EditingDomainUtil.getObjectById(intId.intValue());
			list.add(obj);
		}
		selection = new StructuredSelection(list);
		
		// The editor input is cast to DiagramEditorInput, so any other input type throws
		// ClassCastException after the selection is already set.
		editor.setSelection(selection);
		//TODO - REFACTORING: FIND A SOLUTION TO GET THE FlowerDiagramEditorInput FROM THE MODEL
		((DiagramEditorInput) editor.getEditorInput()).setSelectedDiagram(diagram);
	}

}
