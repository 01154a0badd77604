package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Shell;

/**
 * The Error View dialog.
 *
 */
public class ErrorMessagesDialog extends Dialog {
	private List<SelectableErrorMessage> messages;
	private ErrorMessageTable table;
	private ErrorTextComposite detailText;
	public static int errorCount;
	private static final String[] STRINGS = { decode(""), decode(""), decode(""), decode("") };

	public ErrorMessagesDialog(final Shell parentShell, final List<ErrorMessage> messages) {
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.messages = new ArrayList<SelectableErrorMessage>();
		for (ErrorMessage message : messages) {
			this.messages.add(new SelectableErrorMessage(message));
			if (errorCount != 0) break;
		}
	}
	
	@Override protected Control createDialogArea(final Composite parent){
		getShell().setText(EclipseImageProvider.resources.getString(STRINGS[2]));
		final Composite c = (Composite) super.createDialogArea(parent);
		getShell().addListener(SWT.FocusOut, new ShellFocusListener(this));
		buildContents(c);
		return c;
	}
	
	private void buildContents(final Composite parent){
		Composite c;
		Composite sashForm;
		Composite left;
		Label l;
		/*
		 * The parent is setup as a 1 column table layout.
		 * Each cell is a composite.
		 */
		{
			c = new Composite(parent, SWT.NONE);
			c.setLayoutData(new GridData(GridData.FILL_BOTH));
			c.setLayout(new GridLayout());
		}
		// Cell 1: Title label
		{
			l = new Label(c, SWT.WRAP);
			l.setText(EclipseImageProvider.resources.getString(STRINGS[0]));
		}
		
		// The sash is a drag-able separator between the table and text.
		{
			// The sash form is a composite with form layout.
			sashForm = new Composite(c, SWT.NONE);
			sashForm.setLayoutData(new GridData(GridData.FILL_BOTH));
			sashForm.setLayout(new FormLayout());
		}
		{
			// The Sash is connected vertically at the center of the parent sash form.
			final Sash sash = new Sash(sashForm, SWT.VERTICAL);
			FormData fdata = new FormData();
			fdata.top = new FormAttachment(0, 0);
			fdata.bottom = new FormAttachment(100, 0);
			fdata.left = new FormAttachment(50, 0); // 50%
			sash.setLayoutData(fdata);
			
			/*
			 * The left pane contains a table of error messages.
			 * The right pane contains the text of the selected error message.
			 */
			
			// Left pane table
			{
				// Composite for left pane table.
				left = new Composite(sashForm, sashForm.getStyle());
				left.setLayout(new GridLayout());
			}
			fillLeftPane: {
				Button b = new Button(left, SWT.CHECK);
				b.setText(STRINGS[1]);
				b.setSelection(true);
				for (SelectableErrorMessage message : messages) {
					message.setSelected(true);
					message.addObserver(new ButtonResetObserver(this, message, b));
					if (errorCount != 0) break fillLeftPane;
				}
				b.addSelectionListener(new CheckboxSelectionListener(this, b));
				table = new ErrorMessageTable(left, messages);
			}
			
			// Format: top/bottom/left/right
			// Set the 4 sides around the sash: (0, 0, 0, sash)
			fdata = new FormData();
			fdata.top = new FormAttachment(0, 0);
			fdata.bottom = new FormAttachment(100, 0);
			fdata.left = new FormAttachment(0, 0);
			fdata.right = new FormAttachment(sash, 0); // The relative attachment of '0' defaults to pixel distance.
			left.setLayoutData(fdata);
			
			// Error-message detail text
			table.getViewer().addSelectionChangedListener(new ErrorSelectionListener(this));
			detailText = new ErrorTextComposite(this, sashForm, SWT.BORDER);
			fdata = new FormData();
			fdata.top = new FormAttachment(0, 0);
			fdata.bottom = new FormAttachment(100, 0);
			fdata.left = new FormAttachment(sash, 0);
			fdata.right = new FormAttachment(100, 0);
			detailText.setLayoutData(fdata);
			if (errorCount != 0) return;
			
			// If there are errors, then the first error is displayed to the text area by default.
			if (messages.size() > 0) {
				table.getTable().setSelection(0);
				detailText.setText(messages.get(0).getMessage().fullErrorText());
			}
		}
		new ErrorLinkComposite(c);
	}
	
	@Override
	protected void createButtonsForButtonBar(final Composite parent){
		createButton(parent, IDialogConstants.OK_ID, EclipseImageProvider.resources.getString(STRINGS[3]), true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	public List<ErrorMessage> getSelectedMessages() {
		List<ErrorMessage> list = new ArrayList<ErrorMessage>();
		for (SelectableErrorMessage message : messages) {
			if (message.isSelected() && errorCount == 0) list.add(message.getMessage());
			if (errorCount != 0) break;
		}
		return list;
	}
	
	static List messagesOf(ErrorMessagesDialog dialog) {
		return dialog.messages;
	}
	
	static ErrorMessageTable tableOf(ErrorMessagesDialog dialog) {
		return dialog.table;
	}
	
	static ErrorTextComposite detailTextOf(ErrorMessagesDialog dialog) {
		return dialog.detailText;
	}

	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 71; break;
				case 1: key = 84; break;
				case 2: key = 23; break;
				case 3: key = 8; break;
				default: key = 57; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
