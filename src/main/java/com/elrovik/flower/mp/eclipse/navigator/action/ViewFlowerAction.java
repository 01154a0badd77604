/*
 * Wrapper action for a view whose selection provider comes from the view site of the context's
 * view part. Running passes the selection and a new map to the wrapped action, then resyncs the
 * check mark. If the action stored an entry under the first key, it schedules a
 * SelectDiagramRunnable on the UI thread with the selection and map; otherwise it throws.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.FlowerAction2;

import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.PlatformUI;

public class ViewFlowerAction extends FlowerActionWrapper{
	
	private ActionContext viewPart;

	/** the navigator's viewer, the provider of the selection */
	final ISelectionProvider treeViewer;
	
	/**
	 * Index 0 is the key the run result must contain and index 1 is the exception message.
	 */
	private static final String[] strings = { decode(""), decode("") };
	
	public ViewFlowerAction(FlowerAction2 action, ActionContext viewPart) {
		super(action, viewPart.getViewPart().getViewSite().getSelectionProvider());
		this.viewPart = viewPart;
		// Same provider as the inherited field, kept under its own name.
		treeViewer = selectionProvider;
	}

	/**
	 * Static accessor that lets other package classes reach the private context.
	 */
	static ActionContext viewPartOf(ViewFlowerAction action) {
		return action.viewPart;
	}
	
	public void run() {
		runWithSelection(getSelectionList());
	}	
	
	public void runWithSelection(List<?> selectionList) {
		// A new map on every run, so entries from earlier runs never carry over.
		HashMap<Object, Object> memory = new HashMap<Object, Object>();
		action.run(selectionList, memory);
		
		if (action.isShowCheck()) {
			setChecked(action.isChecked(selectionList));
		}
		
		if (!memory.isEmpty() && memory.containsKey(strings[0])) {
			// continues later on the UI thread with the selection and the filled memory
			PlatformUI.getWorkbench().getDisplay().asyncExec(new SelectDiagramRunnable(this, this, selectionList, memory));
		} else {
			// Without the key the run ends in this exception, after the action has already run and
			// the check mark has been updated.
			throw new RuntimeException(strings[1]);
		}
	}

	// Restores a string stored in encoded form.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Key cycles through five values by index modulo 5.
			switch (i % 5) {
			case 0:
				key = 26;
				break;
			case 1:
				key = 38;
				break;
			case 2:
				key = 45;
				break;
			case 3:
				key = 82;
				break;
			default:
				key = 77;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
