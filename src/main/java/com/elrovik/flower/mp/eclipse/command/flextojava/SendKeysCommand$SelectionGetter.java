package com.elrovik.flower.mp.eclipse.command.flextojava;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

/**
 * Simple class to extract the current selection from a Runnable
 */
class SendKeysCommand$SelectionGetter implements Runnable {

	/**
	 * Stays null until run() has executed.
	 */
	private StructuredSelection selection;

	final SendKeysCommand command;

	private SendKeysCommand$SelectionGetter(SendKeysCommand command) {
		this.command = command;
	}

	public StructuredSelection getSelection() {
		return selection;
	}

	/**
	 * Meant to be handed to the display thread; the active workbench window can be null off that
	 * thread.
	 */
	public void run() {
		//This should run on the UI thread - shouldn't it?
		ISelection sel = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection();

		if (sel instanceof IStructuredSelection) {
			selection = (StructuredSelection) sel;
		} else {
			// Non-structured selections are reported as empty instead of null.
			selection = StructuredSelection.EMPTY;
		}
	}

	/**
	 * Package-level entry point; the marker argument is only there to select this overload.
	 */
	SendKeysCommand$SelectionGetter(SendKeysCommand command, SendKeysCommand$1 marker) {
		this(command);
	}
}
