/*
 * Labels the project files table. Column 0 shows the file's full workspace path as text, and
 * columns 1 and 2 show an icon for the read-only and modified flags.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the {@link ProjectFilesPropertyPage} table: the file's path, then its read-only and modified flags.
 */
class EntryLabelProvider extends LabelProvider implements ITableLabelProvider {
	final ProjectFilesPropertyPage owner;

	/**
	 * The marker argument is ignored.
	 */
	EntryLabelProvider(ProjectFilesPropertyPage owner, Object marker) {
		this.owner = owner;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		FileEntry entry = (FileEntry) element;
		if (columnIndex == 0)
			return null;
		// Any column other than 1 reads the modified flag; a set flag gets the page's icon, a
		// cleared one its overlay icon.
		boolean flag = columnIndex == 1 ? FileEntry.isReadOnly(entry) : FileEntry.isModified(entry);
		return flag ? ProjectFilesPropertyPage.getIcon() : ProjectFilesPropertyPage.getOverlayIcon();
	}

	/**
	 * Only column 0 has text; the flag columns return null and show just their image.
	 */
	public String getColumnText(Object element, int columnIndex) {
		return columnIndex == 0 ? FileEntry.getFile((FileEntry) element).getFullPath().toString() : null;
	}
}
