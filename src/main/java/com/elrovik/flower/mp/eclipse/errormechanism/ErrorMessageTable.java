/*
 * Builds the SWT table and JFace viewer that list error messages, one row per message, with a
 * narrow check column and a wide text column. Construction creates the table first, then the
 * viewer over it, then wires the providers and the input. Edits made through the cell modifier are
 * passed on to observers through a ForwardingObserver registered on its change notifier.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * A table viewer for {@link SelectableErrorMessage} instances
 */
public class ErrorMessageTable {
	/**
	 * Each entry is decoded once, at class load. Entries 1 and 0 become the column properties, and
	 * entry 2 is the resource key for the text column's header.
	 */
	private static final String[] STRINGS = { decode(""), decode(""), decode("") };

	private Table table;
	private TableViewer viewer;
	/**
	 * This order must match the cell editor array: the property at index 0 maps to the checkbox
	 * editor and the one at index 1 to the text editor.
	 */
	private List<String> columnNames = Arrays.asList(STRINGS[1], STRINGS[0]);
	private List<SelectableErrorMessage> messages;

	public ErrorMessageTable(final Composite parent, final List<SelectableErrorMessage> messages) {
		this.messages = messages;
		init(parent);
	}

	private void init(final Composite parent) {
		createTable(parent);
		createViewer();
		viewer.setContentProvider(new ListContentProvider(this));
		viewer.setLabelProvider(new ErrorLabelProvider());
		// Input is set last because JFace needs the content provider in place first, and hash
		// lookup, enabled in createViewer, must be turned on before any input is set.
		viewer.setInput(messages);
	}

	private void createTable(final Composite parent) {
		table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION);
		final GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		// The 300-pixel height hint and the two-column span size the table within a grid-layout
		// parent.
		gridData.heightHint = (300);
		table.setLayoutData(gridData);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		TableColumn column = new TableColumn(table, SWT.CENTER, 0);
		column.setText("");
		column.setWidth(20);

		column = new TableColumn(table, SWT.LEFT, 1);
		column.setText(EclipseImageProvider.resources.getString(STRINGS[2]));
		column.setWidth(400);
	}

	private void createViewer() {
		viewer = new TableViewer(table);
		viewer.setUseHashlookup(true);
		viewer.setColumnProperties(columnNames.toArray(new String[0]));

		CellEditor[] editors = new CellEditor[columnNames.size()];

		editors[0] = new CheckboxCellEditor(table);

		TextCellEditor textEditor = new TextCellEditor(table);
		((Text)textEditor.getControl()).setTextLimit(60);
		editors[1] = textEditor;
		viewer.setCellEditors(editors);

		final ErrorCellModifier cellModifier = new ErrorCellModifier(this);

		cellModifier.getChanges().addObserver(new ForwardingObserver(this));

		viewer.setCellModifier(cellModifier);
	}

	public List<String> getColumnNames() {	return columnNames; }
	public Table getTable() { return table;	}
	public TableViewer getViewer() { return viewer;	}

	static TableViewer viewerOf(ErrorMessageTable table) {
		return table.viewer;
	}

	/**
	 * Reverses a per-character XOR whose key cycles through five values by index, so characters 0,
	 * 5 and 10 all use 41. The result is interned.
	 */
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 41; break;
				case 1: key = 54; break;
				case 2: key = 107; break;
				case 3: key = 39; break;
				default: key = 37; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
