/*
 * Wraps a FlowerAction2 so that it runs on the navigator selection with a parameter map holding
 * the communication channel of a diagram editor. findDiagramEditor prefers the active editor.
 * Otherwise it looks through the page's open editors for one with a given id, brings it to the top
 * and uses its channel. If no such editor is found, the map holds null under that key. After the
 * run, check-style actions get their checked state refreshed.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Delegating action wrapper; also updates the checked state for check actions.
 */

public class NavigatorCheckAction extends FlowerActionWrapper {

	private static final String[] strings;

	static {
		String[] encoded = {"", ""};
		int[] key = {125, 19, 8, 4, 3};
		strings = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (chars[i] ^ key[i % 5]);
			}
			strings[n] = new String(chars).intern();
		}
	}

	public NavigatorCheckAction(FlowerAction2 action, ISelectionProvider selectionProvider) {
		super(action, selectionProvider);
	}
	
	private CommunicationChannel findDiagramEditor() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();		
		IEditorPart editor = page.getActiveEditor();
		
		if (!(editor instanceof FlowerDiagramEditor)) {
			IEditorReference[] editorReferences = page.getEditorReferences();
			
			for (int i = 0; i < editorReferences.length; i++) {
				IEditorReference ref = editorReferences[i];
				
				// The editor found by this id is cast to FlowerDiagramEditor; getEditor(true)
				// restores it if it has not been created yet.
				if (strings[0].equals(ref.getId())) {
					page.bringToTop(ref.getEditor(true));
					editor = ref.getEditor(true);
					return ((FlowerDiagramEditor) editor).getCommunicationChannel();
				}
			}
			// No matching editor is open, so the wrapped action receives a null channel.
			return null;
		} else {
			return ((FlowerDiagramEditor) editor).getCommunicationChannel();
		}
	}

	@Override
	public void run() {
		HashMap params = new HashMap();
		params.put(strings[1], findDiagramEditor());	
		
		List selectionList = getSelectionList();
		action.run(selectionList, params);
		
		// The check state is read after run so that it shows the state the action just produced
		// for the same selection.
		if (action.isShowCheck()) {
			setChecked(action.isChecked(selectionList));
		}			
	}
}
