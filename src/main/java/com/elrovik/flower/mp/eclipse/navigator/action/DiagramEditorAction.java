/*
 * Adds the selected diagrams to the diagram editor that is already active, instead of opening a
 * new editor. isEnabled checks the selection and the active editor. run relies on those checks
 * having passed, so it casts the editor to FlowerDiagramEditor and each element to Diagram without
 * testing them again.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.Iterator;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Show in diagram editor action for {@link Diagram}s.
 * 
 * @see DiagramOpenAction
 */
public class DiagramEditorAction extends DelegatingAction {

	private static final String strings="".intern();

	public DiagramEditorAction(ActionContext context) {
		super(context);
		
		// The menu label comes from the plugin's message lookup, keyed by the strings constant.
		setText(com.elrovik.flower.mp.eclipse.EclipseImageProvider.instance.getMessage(strings));
	}
	
	@Override
	public boolean isEnabled() {
		IStructuredSelection selection= (IStructuredSelection)delegate.getContext().getSelection();
		// Any element that is not a Diagram disables the action. An empty selection passes this
		// loop and the later one, so it is enabled whenever a FlowerDiagramEditor is active.
		for (Iterator iterator = selection.iterator(); iterator.hasNext();) {
			if (!(iterator.next() instanceof Diagram)) return false;
		}
		IEditorPart activeEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if(activeEditor==null) return false;
		if(!(activeEditor instanceof FlowerDiagramEditor)) return false;
		DiagramEditorInput activeDiagramEditorInput= (DiagramEditorInput)activeEditor.getEditorInput();
		
		for(Iterator iterator=selection.toList().iterator(); iterator.hasNext();){
			Object object=iterator.next();
			// The action is disabled if the active editor already shows any selected diagram. It
			// is also disabled if the editor input does not contain that diagram's editing domain.
			if(activeDiagramEditorInput.containsDiagram((Diagram)object)) return false;
			EditingDomain editingDomainFor = EditingDomainUtil.getEditingDomainFor(object);
			if(!activeDiagramEditorInput.containsEditingDomain(editingDomainFor)) return false;			
		}
		return true;
	}
	
	@Override
	public void run() {
		IEditorPart editorPart= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		for(Iterator iterator=((IStructuredSelection)delegate.getContext().getSelection()).iterator(); iterator.hasNext();){
			Object object=iterator.next();
			((FlowerDiagramEditor)editorPart).addDiagram((Diagram)object);
		}
		// Focus moves to the editor once, after every selected diagram has been added.
		editorPart.setFocus();
	}
}
