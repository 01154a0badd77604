package com.elrovik.flower.mp.eclipse.uml4as.actions;

import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Ends the licence agreement once the user has accepted it: the acceptance is kept
 * in the configuration of the installation and the agreement's dialog is closed.
 */
public class FinishAction {
	private static final String ACCEPTED = "licenseAccepted";

	/**
	 * @param status {@link Window#OK} when the agreement was accepted; nothing is kept otherwise
	 */
	public static void run(int status) {
		// Anything but OK (cancel, or a closed dialog) keeps no acceptance and leaves the dialog
		// as it is.
		if (status != Window.OK) {
			return;
		}
		Preferences preferences = preferences();
		preferences.putBoolean(ACCEPTED, true);
		try {
			// Written to the backing store at once, so the next start sees the acceptance.
			preferences.flush();
		} catch (BackingStoreException e) {
			throw new RuntimeException(e);
		}
		// Must run in the UI thread: Display.getCurrent() is null in any other thread.
		Shell shell = Display.getCurrent().getActiveShell();
		// Only a shell made by a JFace Window holds the Window as its data; any other active shell
		// stays open.
		if (shell != null && shell.getData() instanceof Window) {
			((Window) shell.getData()).close();
		}
	}

	/**
	 * @return whether the user has accepted the licence agreement
	 */
	public static boolean isAccepted() {
		return preferences().getBoolean(ACCEPTED, false);
	}

	private static Preferences preferences() {
		// Both run and isAccepted use this node, named by the package, so they always agree.
		return ConfigurationScope.INSTANCE.getNode(FinishAction.class.getPackage().getName());
	}
}
