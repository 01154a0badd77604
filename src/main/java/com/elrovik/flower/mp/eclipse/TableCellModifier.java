/*
 * Lets a JFace table viewer edit two boolean flags of each FileEntry: the property name becomes
 * its column index, column 1 maps to the read-only flag and column 2 to the modified flag, and
 * every write redraws the entry's row.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.Arrays;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Edits the read-only (second column) and modified (third column) flags of the {@link ProjectFilesPropertyPage} table.
 */
class TableCellModifier implements ICellModifier {
	final ProjectFilesPropertyPage owner;

	TableCellModifier(ProjectFilesPropertyPage owner, Object marker) {
		this.owner = owner;
	}

	private int column(String property) {
		// The index is -1 when the property is absent, and it is looked up afresh on each call.
		return Arrays.asList(ProjectFilesPropertyPage.getTableViewer(owner).getColumnProperties()).indexOf(property);
	}

	public boolean canModify(Object element, String property) {
		// Column 0 and unknown properties (-1) are not editable.
		return column(property) > 0;
	}

	public Object getValue(Object element, String property) {
		FileEntry entry = (FileEntry) element;
		return Boolean.valueOf(column(property) == 1 ? FileEntry.isReadOnly(entry) : FileEntry.isModified(entry));
	}

	public void modify(Object element, String property, Object value) {
		// The viewer may pass the TableItem; its data holds the entry.
		FileEntry entry = (FileEntry) (element instanceof TableItem ? ((TableItem) element).getData() : element);
		if (column(property) == 1)
			FileEntry.setReadOnly(entry, ((Boolean) value).booleanValue());
		else if (column(property) == 2)
			FileEntry.setModified(entry, ((Boolean) value).booleanValue());
		ProjectFilesPropertyPage.getTableViewer(owner).update(entry, null);
	}
}
