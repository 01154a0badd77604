/*
 * Builds and runs a modal compare dialog on the UI thread. run creates a resizable shell over the
 * active workbench window, takes its title and icon from the codesync resources by key, and fills
 * it from the compare input. It then spins the event loop until the shell closes. Because of this
 * loop, run returns only after the dialog is gone. On dispose, CodesyncEventListener applies any
 * pending synchronisation.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.compare.codesync.CodesyncResources;
import com.elrovik.flower.mp.eclipse.compare.codesync.CompareCodesyncPlugin;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

class CompareDialogRunnable implements Runnable {
	final ActionContext navigator;

	final CompareEditorInput input;

	/**
	 * The resource keys are built once, when the class loads: index 0 is the title key and index 1
	 * is the image key.
	 */
	private static final String[] lookupStrings;

	static {
		String[] strings = new String[2];
		char[] chars = "".toCharArray();
		for (int i = 0, length = chars.length; length > i; i++)
			chars[i] ^= "\u007frX\u0015{".charAt(i % 5);
		strings[0] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0, length = chars.length; length > i; i++)
			chars[i] ^= "\u007frX\u0015{".charAt(i % 5);
		strings[1] = new String(chars).intern();
		lookupStrings = strings;
	}

	CompareDialogRunnable(ActionContext navigator, CompareEditorInput input) {
		this.navigator = navigator;
		this.input = input;
	}

	/**
	 * SWT lets widgets be created only on the display thread, so this must run there, for example
	 * via syncExec or asyncExec.
	 */
	public void run() {
		Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell();
		Shell shell = new Shell(parent, SWT.RESIZE | SWT.APPLICATION_MODAL
				| SWT.DIALOG_TRIM);
		shell.setImage(CodesyncResources.instance
				.getImage(lookupStrings[1]));
		FillLayout layout = new FillLayout();
		// A vertical FillLayout stacks the compare contents top to bottom and gives each child an
		// equal share.
		layout.type = SWT.VERTICAL;
		shell.setLayout(layout);
		shell.addListener(SWT.Dispose, new CodesyncEventListener(this));
		shell.setText(CodesyncResources.instance
				.getString(lookupStrings[0]));
		try {
			// The comparison is computed before the contents are created. If it is interrupted or
			// fails, the error is only logged and the dialog still opens.
			input.run(new NullProgressMonitor());
		} catch (InterruptedException e) {
			CompareCodesyncPlugin.log(e);
		} catch (InvocationTargetException e) {
			CompareCodesyncPlugin.log(e);
		}
		input.createContents(shell);
		shell.open();

		Display d = parent.getDisplay();
		// The nested event loop keeps the workbench responsive while the modal shell is open, and
		// it sleeps when no events are queued.
		while (!shell.isDisposed()) {
			if (!d.readAndDispatch())
				d.sleep();
		}
	}
}
