/*
 * Cell modifier for the error table that reads and writes only the selected flag of a
 * SelectableErrorMessage, in column 0. Each edit is republished through its own observable.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.Observable;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class ErrorCellModifier implements ICellModifier {
	private ErrorMessageTable owner;
	private Observable changes = new ObservableNotifier(this);

	public ErrorCellModifier(ErrorMessageTable owner) {
		this.owner = owner;
	}

	
	public boolean canModify(Object element, String property) {
		int index = owner.getColumnNames().indexOf(property);
		if (ErrorMessagesDialog.errorCount == 0) {
			// With errorCount zero, column 0 maps to 1 and any other index maps to 0, so only
			// column 0 is editable. Otherwise odd indices such as 1 or 3 are editable.
			index = index == 0 ? 1 : 0;
		}
		return (index & 1) != 0;
	}

	
	public Object getValue(Object element, String property) {
		if (owner.getColumnNames().indexOf(property) != 0)
			return null;
		return ((SelectableErrorMessage) element).isSelected() ? Boolean.TRUE
				: Boolean.FALSE;
	}

	public void modify(Object element, String property, Object value) {
		if (owner.getColumnNames().indexOf(property) != 0)
			return;
		// Unlike getValue, which receives the model object, modify receives the TableItem and
		// takes the entry from its data.
		SelectableErrorMessage sptp = (SelectableErrorMessage) ((TableItem) element)
				.getData();
		sptp.setSelected(((Boolean) value).booleanValue());
		// Observers receive the edited entry as the argument.
		changes.notifyObservers(sptp);
	}

	public Observable getChanges() {
		return changes;
	}
}
