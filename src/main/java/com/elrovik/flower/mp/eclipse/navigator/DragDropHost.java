package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;

/**
 * Starts native drag and drop for the workbench's display and hands its drops to the UI thread.
 */
public class DragDropHost {
	/**
	 * The event type on which {@link ActivationListener} activates the native part.
	 */
	static final int ACTIVATE = 2008;

	private static Display display;
	private static Cursor firstCursor;
	private static Cursor secondCursor;

	public static void start(Display workbenchDisplay) {
		// Set first, because the listeners and cursor getters below read it.
		display = workbenchDisplay;
		DragDropHost host = new DragDropHost();
		// Both listeners are in place before the init thread starts, so no native event finds them
		// unset.
		NativeDND.setNativeListener(new DisplaySyncListener(host));
		display.addListener(ACTIVATE, new ActivationListener(host));
		new NativeDndInitThread().start();
		Runtime.getRuntime().addShutdownHook(new NativeDNDStarter());
	}

	static boolean shouldActivateNative() {
		// Native activation happens only after a load that did not fail.
		return NativeDND.loadedNatives && !NativeDND.nativeFailure;
	}

	static Display getDisplay() {
		return display;
	}

	/**
	 * @return the cursor shown while a drop is possible
	 */
	static Cursor getFirstCursor() {
		if (firstCursor == null) {
			// Fetched lazily. System cursors belong to the display and are not disposed here.
			firstCursor = display.getSystemCursor(SWT.CURSOR_HAND);
		}
		return firstCursor;
	}

	/**
	 * @return the cursor shown while no drop is possible
	 */
	static Cursor getSecondCursor() {
		if (secondCursor == null) {
			secondCursor = display.getSystemCursor(SWT.CURSOR_NO);
		}
		return secondCursor;
	}

	/**
	 * Forgets the cursors of the ended drag.
	 */
	static void resetCursor() {
		// Only the cached references are dropped; the next drag fetches them again.
		firstCursor = null;
		secondCursor = null;
	}
}
