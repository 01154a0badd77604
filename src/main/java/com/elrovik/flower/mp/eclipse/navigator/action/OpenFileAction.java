/*
 * Opens the file held by the inherited file field in its default Eclipse editor and reports a
 * failed open in an error dialog. The label, error title and sort order come from EclipseMessages
 * through masked keys. Each call reads the file set before it and then clears the field, so every
 * open needs a new file assigned first.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import java.util.List;

import com.elrovik.flower.mp.eclipse.messages.EclipseMessages;
import com.elrovik.flower.mp.metamodel.codesync.SyncPackage;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

public class OpenFileAction extends EditorAction {

	// masked string table, unmasked on class load
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 100;
				break;
			case 1:
				key = 31;
				break;
			case 2:
				key = 19;
				break;
			case 3:
				key = 103;
				break;
			default:
				key = 31;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public OpenFileAction() {
		text = EclipseMessages.getString(STRINGS[1]);
		// The order is stored as text in the messages, so a value that is not a whole number makes
		// parseInt throw NumberFormatException and the constructor fails.
		order = Integer.parseInt(EclipseMessages.getString(STRINGS[3]));
		id = STRINGS[2];
		checked = false;
		getClassesVisibility().remove(SyncPackage.class);
	}
	
	@Override
	protected void openFile() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			// Passing true activates the opened editor. The cast requires file to be an IFile; any
			// other type throws ClassCastException.
			IDE.openEditor(page, (IFile)file, true);
		} catch (PartInitException e) {
			MessageDialog.openError(page.getWorkbenchWindow().getShell(),
					EclipseMessages.getString(STRINGS[0]), e.getMessage());
		}
		// The field is cleared after both success and failure, so a stale file is never opened
		// again by a later call.
		file = null;
	}
	
	@Override
	public String getDynamicLabel(List<?> selection) {
		// Returns null, so no label is built from the selection.
		return null;
	}
}
