/*
 * Opens each selected diagram in a diagram editor, or brings that diagram's editor forward if one
 * is already open. isEnabled accepts only selections made entirely of Diagram objects, which run
 * then casts without checking.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.Iterator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Open action for {@link Diagram}s.
 * 
 * @see DiagramEditorAction
 */
public class DiagramOpenAction extends DelegatingAction {
	
	protected static IEditorPart editor= null;
	private static final String strings[]=new String[]{
	/*0*/	"".intern(),
	/*1*/	"".intern(),
	/*2*/	"".intern(),	};

	public DiagramOpenAction(ActionContext context) {
		super(context);
		
		setText(com.elrovik.flower.mp.eclipse.EclipseImageProvider.instance.getMessage(strings[2]));
	}
	
	@Override
	public boolean isEnabled() {
		for (Iterator iterator = ((IStructuredSelection)delegate.getContext().getSelection()).iterator(); iterator.hasNext();) {
			if (!(iterator.next() instanceof Diagram)) return false;
		}
		return true;
	}
	
	@Override
	public void run() {
		for (Iterator iterator = ((IStructuredSelection)delegate.getContext().getSelection()).iterator(); iterator.hasNext();) {
			Diagram diagram = (Diagram)iterator.next();
			try {
				// An existing editor is found only when an open editor's input equals a fresh
				// DiagramEditorInput built for this diagram.
				IEditorPart editorPart= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findEditor(new DiagramEditorInput(diagram));
				// Example: select A, B and C, where A and C already have editors. A's editor is
				// left as it is, a new editor opens for B, and C's editor comes to the top with C
				// revealed.
				if(editorPart==null)
					IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), new DiagramEditorInput(diagram), strings[1]);
				
				else if(!iterator.hasNext()){ // only the last diagram in selection is selected
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().bringToTop(editorPart);
					((FlowerDiagramEditor)editorPart).revealDiagram(diagram);
					editorPart.setFocus();
				}
			} catch (PartInitException e) {
				// A failed open is rethrown unchecked and ends the loop, so diagrams later in the
				// selection are not handled.
				throw(new RuntimeException(strings[0],e));
			}
		}
	}

}
