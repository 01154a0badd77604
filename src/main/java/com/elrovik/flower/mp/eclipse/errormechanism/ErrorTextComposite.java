/*
 * Composite holding one bordered, vertically scrolling, read-only text area that fills its cell;
 * the owning messages dialog pushes the full error text into it through setText.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Read-only text area shown in the error messages dialog.
 */
class ErrorTextComposite extends Composite {
	private Text textArea;
	final ErrorMessagesDialog owner;
	
	public ErrorTextComposite(ErrorMessagesDialog _owner, Composite parent, int style) {
		super(parent, style);
		this.owner = _owner;
		setLayout(new GridLayout());
		createTextArea(this);
	}
	
	private void createTextArea(Composite parent) {
		// SWT.CANCEL is an extra Text style flag; the grid layout set in the constructor must
		// exist before this so the GridData below applies.
		textArea = new Text(parent, SWT.V_SCROLL | SWT.BORDER | SWT.CANCEL);
		GridData	gdTextArea = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_BEGINNING);
		// Fixed preferred height in pixels, so the area keeps a stable size even when the text is
		// short.
		gdTextArea.heightHint = 380;
		textArea.setLayoutData(gdTextArea);
		// Light grey background marks the area as read-only.
		textArea.setBackground(new Color(PlatformUI.getWorkbench().getDisplay(), 245, 245, 245));
	    textArea.setEditable(false);
	}

	public void setText(String text) {
		// Replaces the whole content rather than appending.
		textArea.setText(text);
	}
}
