/*
 * Deletes the selected objects, but first asks the user to confirm when one of the selected
 * diagrams is connected. run prepares the command, then stops if the command cannot execute or the
 * user declines. Only then does it hand over to the inherited run. confirmSelection reads the
 * command's object list, collects the names of all selected diagrams for the dialog message, and
 * shows the dialog only when at least one of them has a communication adapter.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.command.DeleteObjectsCommand;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.contributions.FlowerCommand;
import com.elrovik.flower.mp.eclipse.Messages;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;

public class ConfirmDiagramsCommand extends FlowerCommand {
	/**
	 * Message keys are built at class load: index 0 is the message format, index 1 is the
	 * separator put between names, and index 2 is the title key.
	 */
	private static final String[] lookupStrings;

	static {
		String[] strings = new String[3];
		char[] chars = "".toCharArray();
		for (int i = 0, length = chars.length; length > i; i++)
			chars[i] ^= "L1;\u00139".charAt(i % 5);
		strings[0] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0, length = chars.length; length > i; i++)
			chars[i] ^= "L1;\u00139".charAt(i % 5);
		strings[1] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0, length = chars.length; length > i; i++)
			chars[i] ^= "L1;\u00139".charAt(i % 5);
		strings[2] = new String(chars).intern();
		lookupStrings = strings;
	}

	@Override
	public void run(List<?> targets) {
		// Preparation must come first, because both canExecute and confirmSelection read the
		// prepared command.
		prepareCommand(targets);
		if (!command.canExecute())
			return;
		if (!confirmSelection())
			return;
		super.run(targets);
	}

	/**
	 * Asks for confirmation only if one of the selected diagrams has a
	 * communication adapter attached.
	 */
	private boolean confirmSelection() {
		boolean openDiagramsOrConnected = false;
		StringBuffer buff = new StringBuffer();
		// The prepared command must be a DeleteObjectsCommand. Selected objects that are not
		// diagrams are skipped, so they neither add names nor trigger the dialog.
		for (Iterator it = ((DeleteObjectsCommand) command).getObjects().iterator(); it
				.hasNext();) {
			EObject eo = (EObject) it.next();
			if (eo instanceof Diagram) {
				Diagram d = (Diagram) eo;
				boolean connected = false;
				// The search stops at the first CommunicationAdapter, because one adapter is
				// enough to mark the diagram as connected.
				for (Iterator adIt = d.eAdapters().iterator(); adIt.hasNext();)
					if (adIt.next() instanceof CommunicationAdapter) {
						connected = true;
						break;
					}
				openDiagramsOrConnected = openDiagramsOrConnected || connected;
				// The separator goes only between names. For diagrams A and B, the buffer becomes
				// A, then the separator, then B.
				buff.append(buff.length() != 0 ? lookupStrings[1] : "");
				buff.append(((Diagram) eo).getName());
			}
		}
		// The message lists every selected diagram, connected or not. With no connected diagram,
		// no dialog appears and the deletion goes ahead.
		if (openDiagramsOrConnected) {
			SelectionDialog dialog = new ConfirmDialog(this, PlatformUI.getWorkbench().getDisplay().getActiveShell());
				dialog.setHelpAvailable(false);
				dialog.setTitle(Messages.getString(lookupStrings[2])); //$NON-NLS-1$
				dialog.setMessage(Messages
						.format(lookupStrings[0], new Object[] //$NON-NLS-1$
								{ buff.toString() }));
			dialog.open();
			// Only the OK button confirms; cancelling or closing the dialog returns false and the
			// deletion is not run.
			return dialog.getReturnCode() == IDialogConstants.OK_ID;
		}
		return true;
	}
}
