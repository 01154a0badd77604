/*
 * Publishes the outline tree's current selection as a property on the viewer's cache. On each
 * selection event it collects the DiffElement data of the selected items and stores the list under
 * one fixed property key. It also marks the viewer as changed.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.TreeItem;

class SelectionPropertyListener implements SelectionListener{
	final OutlineViewer treeViewer;
	private static final String selectionProperty;

	// decodes the stored property key
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 96;
				break;
			case 1:
				key = 118;
				break;
			case 2:
				key = 96;
				break;
			case 3:
				key = 2;
				break;
			default:
				key = 50;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		selectionProperty = new String(chars).intern();
	}
	
	SelectionPropertyListener(OutlineViewer treeViewer){
		this.treeViewer = treeViewer;
	}
	
	/**
	 * Default selection, such as a double-click or Enter, does nothing.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		// Items whose data is not a DiffElement are skipped, so the list may be shorter than the
		// selection or even empty.
		List<DiffElement> list = new ArrayList<DiffElement>(treeViewer.getTree().getSelection().length);
		for(TreeItem ti : treeViewer.getTree().getSelection()){
			if(ti.getData() instanceof DiffElement)
				list.add((DiffElement)ti.getData());
		}
	    treeViewer.changed = true;
		treeViewer.cache.setProperty(selectionProperty, list);
	}

}
