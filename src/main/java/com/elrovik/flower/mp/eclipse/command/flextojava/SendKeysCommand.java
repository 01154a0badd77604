package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;

import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.jface.bindings.Binding;
import org.eclipse.jface.bindings.keys.KeySequence;
import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISources;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.keys.IBindingService;

/**
 * A key pressed in the client (which has the keyboard while the diagram has the focus): the workbench command
 * bound to the key runs, on the current selection.
 */
public class SendKeysCommand extends AbstractSimpleCommand {

	/**
	 * The key: its character code (lower case for letters), or an SWT key code.
	 */
	private int keyCode;

	private boolean ctrlKey;

	private boolean shiftKey;

	private boolean altKey;

	public int getKeyCode() {
		return keyCode;
	}

	public void setKeyCode(int keyCode) {
		this.keyCode = keyCode;
	}

	public boolean isCtrlKey() {
		return ctrlKey;
	}

	public void setCtrlKey(boolean ctrlKey) {
		this.ctrlKey = ctrlKey;
	}

	public boolean isShiftKey() {
		return shiftKey;
	}

	public void setShiftKey(boolean shiftKey) {
		this.shiftKey = shiftKey;
	}

	public boolean isAltKey() {
		return altKey;
	}

	public void setAltKey(boolean altKey) {
		this.altKey = altKey;
	}

	public void executeCommand() {
		// Runs inside the syncExec below, so the active workbench window is read on the display
		// thread.
		final SelectionGetter getter = new SelectionGetter(this, null);
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				getter.run();
				// Ctrl maps to MOD1, the platform's command modifier (Command on Mac), so Ctrl+S
				// reaches the Save binding there too.
				int modifiers = (ctrlKey ? SWT.MOD1 : 0) | (shiftKey ? SWT.SHIFT : 0) | (altKey ? SWT.ALT : 0);
				// Bound key strokes use upper-case letters, so the lower-case 's' from the client
				// becomes 'S'. Codes without an upper case, such as digits, stay as they are.
				KeySequence keys = KeySequence.getInstance(KeyStroke.getInstance(modifiers, Character.toUpperCase(keyCode)));
				IBindingService bindings = PlatformUI.getWorkbench().getService(IBindingService.class);
				// Only an exact match runs. An unbound key, or one that only starts a longer
				// sequence, does nothing.
				Binding binding = bindings.getPerfectMatch(keys);
				if (binding == null || binding.getParameterizedCommand() == null)
					return;
				IHandlerService handlers = PlatformUI.getWorkbench().getService(IHandlerService.class);
				// With false, the snapshot leaves out the workbench selection, and the selection
				// read by the getter is put in its place.
				IEvaluationContext context = handlers.createContextSnapshot(false);
				context.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, getter.getSelection());
				try {
					handlers.executeCommandInContext(binding.getParameterizedCommand(), null, context);
				} catch (Exception e) {
					// Checked failures from running the command are rethrown unchecked.
					throw new RuntimeException(e);
				}
			}
		});
	}

	/**
	 * Simple class to extract the current selection from a Runnable
	 */
	static class SelectionGetter implements Runnable {

		/**
		 * Stays null until run() has executed.
		 */
		private StructuredSelection selection;

		final SendKeysCommand command;

		private SelectionGetter(SendKeysCommand command) {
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
		SelectionGetter(SendKeysCommand command, Marker marker) {
			this(command);
		}
	}

	// Marker type for the package-level constructor of SendKeysCommand.SelectionGetter.
	static class Marker {
	}
}
