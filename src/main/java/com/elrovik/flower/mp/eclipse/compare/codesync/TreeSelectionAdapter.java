package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Item;

class TreeSelectionAdapter extends SelectionAdapter {

	final DiffSidePane page;
	
	TreeSelectionAdapter(DiffSidePane diffsidepane1) {
		super();
		page=diffsidepane1;
	}

/**
	 * Updates the selection of the corresponding node in the other pane.
	 */
	public void widgetSelected(SelectionEvent e) {
		boolean condition;
		Object obj;
		obj=DiffSidePane.getOtherViewer(page).getSelection();
		if(((List)obj).size()>0) {
		obj=DiffSidePane.getViewer(page).getSelection().get(0);
		DiffElement diffelement;
		diffelement=((CompareInput) DiffSidePane.getCompareInput(page).getInput()).findDifference(((Item)obj).getData(), DiffSidePane.getSide(page));
		if(diffelement!=null) {
		DiffSidePane.getCompareInputCopy(page).selectDifference(diffelement);
		}
		if(((Item)obj).isDisposed()) {
		return;
		}
		condition=((Item)obj).getData() instanceof EObject;
		if(condition) {
		DiffSidePane.getPaneList(page).setSelection((Object) page.mapObject((EObject)((Item)obj).getData()));
		}
		}
	}
}
