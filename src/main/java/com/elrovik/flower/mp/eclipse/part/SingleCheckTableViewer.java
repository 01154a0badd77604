/*
 * Checkbox table viewer that, when its table has SWT.SINGLE style, keeps at most one item checked:
 * checking an item first clears all others.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

class SingleCheckTableViewer
	extends CheckboxTableViewer {

	SingleCheckTableViewer(CheckedListDialog owner, Table table) {
		super(table);
		this.owner = owner;
	}

	@Override
	public void handleSelect(SelectionEvent event) {
		if (event.detail == SWT.CHECK) {
			if ((getTable().getStyle() & SWT.SINGLE) != 0)
				if (((TableItem) event.item).getChecked()) {
					setAllChecked(false);
					setChecked(event.item.getData(), true);
				}
		}
		// The superclass still handles the event afterwards, so check-state listeners are notified
		// as usual.
		super.handleSelect(event);
	}

	final CheckedListDialog owner;
}
