/*
 * Adds the navigator selection to the diagram shown in the active diagram editor. isEnabled works
 * out whether the elements may be dropped on the selected diagram and caches their XMI ids as a
 * side effect. run then passes those cached ids to an AddElementsToDiagramCommand placed at the
 * origin and executes it on the diagram's command stack. Because of this, run depends on isEnabled
 * having been evaluated first against the same selection and editor.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.flextojava.AddElementsToDiagramCommand;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;
import com.elrovik.flower.mp.eclipse.command.javatoflex.StartDragCommand;
import com.elrovik.flower.mp.eclipse.part.DiagramEditorInput;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class AddToDiagramAction extends SelectionAction2 {

	/**
	 * Written only by isEnabled and read by run, so run adds whatever the last enabled check
	 * produced; null until a check has found a selected diagram.
	 */
	private List<String> associatedXmiIds;
	/**
	 * Index 1 is the resource key for the action text and index 0 the key for its image; the array
	 * is filled once in the static block.
	 */
	private static final String[] stringKeys;

	static {
		String[] encoded = {"", ""};
		int[] key = {87, 45, 113, 108, 98};
		stringKeys = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ key[i % 5]);
			}
			stringKeys[n] = new String(chars).intern();
		}
	}
	
	public AddToDiagramAction(ISelectionProvider selectionProvider) {
		super(selectionProvider);
		
		setText(EclipseImageProvider.resources.getText(stringKeys[1]));
		setImageDescriptor(EclipseImageProvider.resources.getImageDescriptor(this, stringKeys[0]));
	}
	
	@Override
	public boolean isEnabled() {
		// Assumes the provider always yields an IStructuredSelection; any other selection type
		// throws ClassCastException here.
		IStructuredSelection selection = (IStructuredSelection)this.selectionProvider.getSelection();
		List models = new ArrayList();
		for (Iterator it = selection.iterator(); it.hasNext();) {
			models.add(it.next());
		}
		
		boolean enabled = false;
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if (editor instanceof FlowerDiagramEditor) {
			Diagram d = ((DiagramEditorInput)editor.getEditorInput()).getSelectedDiagram();
			if (d != null) {
				// The command is built only to ask whether these models may be started onto
				// diagram d; it is never executed.
				StartDragCommand command = new StartDragCommand(models, d);
				enabled = command.isStartAllowed();
				// The ids are cached even when the start is not allowed, overwriting any earlier
				// value.
				associatedXmiIds = command.getAssociatedXmiIds();
			}
		}
		return enabled;
	}
	
	/*
	 * @see IAction#run()
	 */
	@Override
	public void run() {
		// The editor is looked up again because it may have changed since isEnabled ran; if it is
		// not a diagram editor, nothing happens.
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if (editor instanceof FlowerDiagramEditor) {
			Diagram selectedDiagram = ((DiagramEditorInput)editor.getEditorInput()).getSelectedDiagram();
			
			EditingDomain domain = EditingDomainUtil.getEditingDomain(selectedDiagram); 
			AddElementsToDiagramCommand command = new AddElementsToDiagramCommand();
			command.setAssociatedXmiIds(associatedXmiIds);
			command.setDiagram(selectedDiagram);
			command.setEditingDomain(domain);
			// Coordinates 0,0 place the added elements at the diagram origin.
			command.setX(0);
			command.setY(0);
			domain.getCommandStack().execute(command);
		}
	}
}
