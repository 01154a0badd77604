/*
 * Shows the given objects in a resizable list dialog, 700 by 700 pixels and centred on its parent
 * shell, with one button that closes it. The constructor sets the title from a message lookup and
 * wires a content provider built from the owner and the array, plus a plain label provider that
 * shows each element's toString. The button bar then adds that single default button.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.EclipseImageProvider;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListDialog;

class ItemPickerDialog extends ListDialog {
	/**
	 * The one button is created with this id, and buttonPressed checks the same field, so changing
	 * it here keeps both in step.
	 */
	private int defaultButtonId = IDialogConstants.CLOSE_ID;
	private final int dialogWidth = 700;
	private final int dialogHeight = 700;
	final ContentOwner context;
	/**
	 * Message keys, decoded once at class load: index 0 gives the title and index 1 the button
	 * label.
	 */
	private static final String[] STRINGS = { decode(""), decode("") };

	// Reverses the XOR encoding applied to the string literals.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 62;
				break;
			case 1:
				key = 39;
				break;
			case 2:
				key = 125;
				break;
			case 3:
				key = 54;
				break;
			default:
				key = 13;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public ItemPickerDialog(ContentOwner mf, Shell shell, Object[] array) {
		super(shell);
		this.context = mf;

		setShellStyle(getShellStyle() | SWT.RESIZE | 0x1000000);

		setTitle(EclipseImageProvider.instance.getMessage(STRINGS[0]));
		setHelpAvailable(false);
		ArrayContentProvider2 contentProvider = new ArrayContentProvider2(mf, null);
		contentProvider.setElements(array);
		setContentProvider(contentProvider);
		setLabelProvider(new LabelProvider());
		setInput(array);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, defaultButtonId, EclipseImageProvider.instance.getMessage(STRINGS[1]),
				true);
	}

	@Override
	protected void okPressed() {

	}

	@Override
	protected Point getInitialLocation(Point initialSize) {
		// Centres on the parent's bounds: for a parent 1000 wide at x 100, the 700-wide dialog
		// gets x = 100 + (1000 - 700) / 2 = 250.
		Rectangle shellBounds = getShell().getParent().getBounds();
		return new Point(shellBounds.x + (shellBounds.width - initialSize.x)
				/ 2, shellBounds.y + (shellBounds.height - initialSize.y) / 2);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(dialogWidth, dialogHeight);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Inherited handling runs first, and then only the default button's id closes the dialog.
		super.buttonPressed(buttonId);
		if (buttonId == defaultButtonId) {
			close();
		}
	}
}
