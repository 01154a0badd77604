/*
 * Runnable, meant to run on the display thread, that sets the active shell's cursor from a name.
 * The name is compared case-insensitively against three decoded constants. Two of them select the
 * drag-drop cursors kept by DragDropHost. The third resets DragDropHost and restores the default
 * cursor. Any other name, or a requested cursor that is null, leaves the cursor unchanged.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Changes the cursor of the active shell according to the given cursor name.
 */
final class CursorUpdater implements Runnable {
	final Display display;
	final String cursorName;

	private static final String[] strings = {
		decode(""), decode(""), decode("")
	};

	/** Reverses the XOR encoding applied to the string constants. */
	private static String decode(String encoded) {
		// The same position-cycled five-key XOR as the other string constants, interned on return.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 110;
				break;
			case 1:
				key = 23;
				break;
			case 2:
				key = 24;
				break;
			case 3:
				key = 84;
				break;
			default:
				key = 54;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	CursorUpdater(Display display, String cursorName) {
		this.display = display;
		this.cursorName = cursorName;
	}

	public void run() {
		Shell activeShell = display.getActiveShell();
		// If the matching DragDropHost cursor is null, the name does not fall through to the reset
		// branch; the cursor simply stays as it is.
		if (strings[1].equalsIgnoreCase(cursorName) && DragDropHost.getFirstCursor() != null) {
			activeShell.setCursor(DragDropHost.getFirstCursor());
		} else if (strings[2].equalsIgnoreCase(cursorName) && DragDropHost.getSecondCursor() != null) {
			activeShell.setCursor(DragDropHost.getSecondCursor());
		} else if (strings[0].equalsIgnoreCase(cursorName)) {
			DragDropHost.resetCursor();
			// A null cursor makes SWT show the shell's default cursor again.
			activeShell.setCursor(null);
		}
	}
}
