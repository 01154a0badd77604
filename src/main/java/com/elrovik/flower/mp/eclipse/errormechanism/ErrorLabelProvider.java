package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Columns of the {@link ErrorMessageTable}: whether the message is chosen, and its text.
 */
class ErrorLabelProvider extends LabelProvider implements ITableLabelProvider {
	/**
	 * Neither column has an image. The chosen state is shown as a check mark in text.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		// Every element must be a SelectableErrorMessage, or this cast fails.
		SelectableErrorMessage message = (SelectableErrorMessage) element;
		// Column 0 shows a check mark when chosen and nothing otherwise. Every other column shows
		// the text.
		if (columnIndex == 0) {
			return message.isSelected() ? "\u2713" : "";
		}
		return message.getMessage().getText();
	}
}
