/*
 * Resizable selection dialog that shows a read-only details text and an editable multi-line input,
 * and returns the typed text as its single result on OK. JFace's createContents builds the dialog
 * area, then the button bar, and this class afterwards fixes size hints and sets the title. The
 * shared ErrorMessagesDialog.errorCount changes behaviour in two places. When it is nonzero, the
 * initial text and link composite are skipped, and the dialog centres on the shell's direct parent
 * instead of the outermost ancestor.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;

public class ErrorMessageDialog extends SelectionDialog {

	private Text inputText;

	private String details;
	private String initialText;

	/**
	 * Indices by use: 0 input label, 1 details label, 2 Cancel, 3 OK, 4 title. Each passes through
	 * translate before display.
	 */
	private static final String[] STRINGS = { decode(""), decode(""), decode(""), decode(""), decode("") };

	/**
	 * Reverses the XOR masking of the string table entries.
	 */
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// Same position-mod-5 XOR pass as ErrorLinkComposite but with a different set of
			// masks, so one class's table cannot be read with the other's decode.
			switch (i % 5) {
				case 0:
					mask = 81;
					break;
				case 1:
					mask = 1;
					break;
				case 2:
					mask = 43;
					break;
				case 3:
					mask = 67;
					break;
				default:
					mask = 86;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}

/**
 * Creates a dialog showing the error details and accepting user input.
 *
 * @param parent
 *            The parent shell.
 * @param details
 * @param initialText
 */
public ErrorMessageDialog(Shell parent, String details, String initialText) {
	super(parent);
	this.details = details;
	this.initialText = initialText;
}

/**
 * @see Window#setShellStyle(int)
 */
protected void setShellStyle(int newShellStyle) {
	// Existing style bits are kept and RESIZE is always added, so callers cannot turn resizing
	// off.
	super.setShellStyle((getShellStyle() | newShellStyle) | SWT.RESIZE);
}

protected Control createContents(Composite parent) {
	setHelpAvailable(false);
	// The cast to GridData below requires the composite returned by super to carry GridData layout
	// data. The hints then fix it at 500 wide by 650 high.
	Composite result = (Composite) super.createContents(parent);
	((GridData)result.getLayoutData()).heightHint = 650;
	((GridData)result.getLayoutData()).widthHint = 500;
	getShell().setText(EclipseImageProvider.instance.translate(STRINGS[4]));
	Dialog.applyDialogFont(parent);
	return result;
}

/* (non-Javadoc)
 * @see Dialog#createDialogArea(Composite)
 */
protected Control createDialogArea(Composite parent) {
	Composite dialogArea = (Composite) super.createDialogArea(parent);
	createMessageControls(dialogArea);
	return dialogArea;
}

/**
 * Create the message controls on dialog.
 *
 * @param composite
 */
private void createMessageControls(Composite composite) {
	Label label = new Label(composite, SWT.WRAP);
	label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
	label.setText(EclipseImageProvider.instance.translate(STRINGS[1]));

	Text detailsTextControl = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
	GridData data = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_BEGINNING);
	data.heightHint = 380;  
	detailsTextControl.setLayoutData(data);
	// A new Color is allocated on the workbench display for the light grey read-only background.
	detailsTextControl.setBackground(new Color(PlatformUI.getWorkbench().getDisplay(), 245, 245, 245));
	detailsTextControl.setEditable(false);
	// SWT Text.setText rejects null, so details must be non-null.
	detailsTextControl.setText(details);
	
	Label inputLabel = new Label(composite, SWT.WRAP);
	inputLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
	inputLabel.setText(EclipseImageProvider.instance.translate(STRINGS[0]));
	inputText = new Text(composite,  SWT.BORDER | 
			SWT.MULTI);
	GridData inputData = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_BEGINNING);
	inputData.heightHint = 120;  
	inputText.setLayoutData(inputData);
	inputText.setBackground(new Color(PlatformUI.getWorkbench().getDisplay(), 255, 255, 255));
	inputText.setEditable(true);
	// A nonzero count returns here, leaving the input empty and adding no link composite.
	int temp = ErrorMessagesDialog.errorCount;
	if(temp != 0) {
		return;
	}
	// A null initialText leaves the input empty.
	if (initialText != null) {
		inputText.setText(initialText);
	}
	// Added last so the link sits below the input. Creating it increments errorCount when
	// EclipseImageProvider.enabled is set, which changes later reads of that count.
	new ErrorLinkComposite(composite);

}


/*
 * (non-Javadoc)
 *
 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
 */
protected void createButtonsForButtonBar(Composite parent) {
	// create OK and Cancel buttons by default
	createButton(parent, IDialogConstants.OK_ID, EclipseImageProvider.instance.translate(STRINGS[3]), false);
	// Both buttons pass false, so neither becomes the default button.
	createButton(parent, IDialogConstants.CANCEL_ID, EclipseImageProvider.instance.translate(STRINGS[2]), false);
}

/*
 * (non-Javadoc)
 *
 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
 */
public void okPressed() {
	// The text is read into a one-element list before super.okPressed closes the dialog and its
	// widgets are disposed.
	List result = new ArrayList();
	result.add(inputText.getText());
	setResult(result);

	super.okPressed();
}

protected Point getInitialLocation(Point initialSize) {
	int temp = ErrorMessagesDialog.errorCount;
	Composite parent = getShell();
	// With count zero the loop climbs to the topmost composite. Otherwise it stops after one step,
	// at the shell's parent. A shell with no parent centres on its own bounds.
	while (parent.getParent() != null) {
		parent = parent.getParent();
		if (temp != 0) {
			break;
		}
	}
	//Center dialog in parent shell
	Rectangle parentBounds = parent.getBounds();
	
	// Example: a parent at x=100 and width 800 with a dialog 500 wide gives x = 100 + 150 = 250. A
	// dialog wider than its parent lands left of the parent's edge.
	int x = parentBounds.x + (parentBounds.width - initialSize.x)/2;
	int y = parentBounds.y + (parentBounds.height - initialSize.y)/2;

	return new Point(x, y);
}

}
