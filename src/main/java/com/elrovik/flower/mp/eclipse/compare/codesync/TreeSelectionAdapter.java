/*
 * Keeps this pane's selection in step with the other pane. It acts only when the other viewer
 * already has a selection. It then takes the first selected item in this pane and asks the compare
 * input to find the difference for that item's data on this pane's side. If a difference is found,
 * it is selected in the compare input copy, and an EObject in the item's data is mapped and
 * selected in the pane list.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Item;

class TreeSelectionAdapter extends SelectionAdapter {

	final Sink page;
	
	TreeSelectionAdapter(Sink diffsidepane1) {
		super();
		page=diffsidepane1;
	}

/**
	 * Updates the selection of the corresponding node in the other pane.
	 */
	public void widgetSelected(SelectionEvent e) {
		boolean condition;
		Object obj;
		obj=Sink.getOtherViewer(page).getSelection();
		// Only a non-empty selection in the other viewer goes on. This pane's selection is then
		// read at index 0, so it must hold at least one item.
		if(((List)obj).size()>0) {
		obj=Sink.getViewer(page).getSelection().get(0);
		DiffElement diffelement;
		// The item's data and this pane's side pick the difference; a null result skips the
		// difference selection.
		diffelement=((CompareInput) Sink.getCompareInput(page).getInput()).findDifference(((Item)obj).getData(), Sink.getSide(page));
		if(diffelement!=null) {
		Sink.getCompareInputCopy(page).selectDifference(diffelement);
		}
		// A disposed item stops here, after any difference selection but before its data is
		// mapped.
		if(((Item)obj).isDisposed()) {
		return;
		}
		condition=((Item)obj).getData() instanceof EObject;
		if(condition) {
		// mapObject turns the item's EObject into the object selected in the pane list.
		Sink.getPaneList(page).setSelection((Object) page.mapObject((EObject)((Item)obj).getData()));
		}
		}
	}
}
