/*
 * Builds the licence dialog's read-only text from the product description followed by the licence
 * link text. It records the start and end offsets of every web address plus that trailing link,
 * and styles each range blue and underlined. The mouse and mouse-move listeners attached to the
 * text find those ranges through getLinkAt. They share the pressed and dragging state through the
 * static accessors.
 */
package com.elrovik.flower.mp.eclipse.uml4as.dialog;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows the product's title and licence text; the web addresses in the text and the link
 * to the licence itself open in the browser.
 */
public class LicenseDialog extends Dialog {
	private static final Pattern WEB_ADDRESS = Pattern.compile("https?://\\S+");

	private final String title = EditingDomainUtil.title;

	/**
	 * Start and end offsets of the links in the text.
	 */
	private final List<int[]> links = new ArrayList<int[]>();

	private boolean pressed;
	private boolean dragging;

	public LicenseDialog(Shell parentShell) {
		super(parentShell);
		// SWT.RESIZE lets the user enlarge the dialog beyond the 450 by 250 size hint set on the
		// text.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	protected Control createDialogArea(Composite parent) {
		getShell().setText(title);
		Composite area = (Composite) super.createDialogArea(parent);
		String link = LicenseLinkMouseAdapter.licenseLinkText(title);
		String content = EditingDomainUtil.description + "\n\n" + link;
		StyledText text = new StyledText(area, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 450;
		data.heightHint = 250;
		text.setLayoutData(data);
		text.setText(content);
		Matcher matcher = WEB_ADDRESS.matcher(content);
		while (matcher.find()) {
			links.add(new int[] { matcher.start(), matcher.end() });
		}
		// The link text ends the content, so its range is the last link.length() characters; for
		// example, 120 characters of content with a 20-character link gives [100, 120].
		links.add(new int[] { content.length() - link.length(), content.length() });
		for (int[] range : links) {
			StyleRange style = new StyleRange(range[0], range[1] - range[0], text.getDisplay().getSystemColor(SWT.COLOR_BLUE), null);
			style.underline = true;
			text.setStyleRange(style);
		}
		Cursor linkCursor = text.getDisplay().getSystemCursor(SWT.CURSOR_HAND);
		text.addMouseListener(new LicenseLinkMouseAdapter(this, text, linkCursor, text.getDisplay().getSystemCursor(SWT.CURSOR_WAIT)));
		text.addMouseMoveListener(new LicenseLinkMouseMoveListener(this, text, linkCursor));
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is created, so the dialog is left through OK or the window's close
		// box.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	/**
	 * @return the link at the offset of the text, null if there is none
	 */
	static String getLinkAt(LicenseDialog dialog, StyledText text, int offset) {
		for (int[] range : dialog.links) {
			if (offset >= range[0] && offset < range[1]) {
				// Ranges are end-exclusive while StyledText.getText(start, end) includes end,
				// hence range[1] - 1.
				return text.getText(range[0], range[1] - 1);
			}
		}
		return null;
	}

	static String getTitle(LicenseDialog dialog) {
		return dialog.title;
	}

	static boolean isPressed(LicenseDialog dialog) {
		return dialog.pressed;
	}

	static void setPressed(LicenseDialog dialog, boolean pressed) {
		dialog.pressed = pressed;
	}

	static boolean isDragging(LicenseDialog dialog) {
		return dialog.dragging;
	}

	static void setDragging(LicenseDialog dialog, boolean dragging) {
		dialog.dragging = dragging;
	}
}
