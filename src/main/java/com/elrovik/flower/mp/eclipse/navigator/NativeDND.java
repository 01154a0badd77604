package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.swt.SWT;

import com.elrovik.stubs.nativednd.NativeDragDrop;

/**
 * Native drag and drop: the native part reports drops on native windows (such as the
 * diagram editor's browser); they go to the native listener (on the native thread),
 * which hands them to the drop listener on the UI thread.
 */
public class NativeDND implements NativeDragDrop.Callback {
	static final boolean isMac = "cocoa".equals(SWT.getPlatform());
	static boolean loadedNatives;
	static boolean nativeFailure;

	private static DragDropListener nativeListener;
	private static DragDropListener dropListener;

	/**
	 * Loads the native library where there is one, then hooks the native part.
	 */
	static void init(int mode) {
		// On macOS and Windows a loader thread does the loading and hooking, and this returns at
		// once.
		if (isMac || "win32".equals(SWT.getPlatform())) {
			new NativeLibraryLoader().start();
			return;
		}
		// no native library for this system: its stand-in needs no loading
		loadedNatives = true;
		// Marked as loaded before hooking, so a failed hook leaves both flags set, which
		// shouldActivateNative reads as off.
		try {
			initialize();
		} catch (Error e) {
			// Errors are caught here, such as a failed native link; exceptions are not.
			nativeFailure = true;
		}
	}

	static void initialize() {
		NativeDragDrop.hook(new NativeDND());
	}

	static void activate() {
		NativeDragDrop.activate();
	}

	static void shutdown(int mode) {
		NativeDragDrop.unhook();
		// nativeFailure is left as it is; only loadedNatives turns off.
		loadedNatives = false;
	}

	public void event(int type, int x, int y, int mode) {
		// Only EVENT_THIRD is passed on, as a drop, on the native thread. It is ignored while no
		// native listener is set.
		if (type == DndEventHolder.EVENT_THIRD && nativeListener != null) {
			nativeListener.onDrop(x, y, mode);
		}
	}

	static void setNativeListener(DragDropListener listener) {
		nativeListener = listener;
	}

	public static void setDropListener(DragDropListener listener) {
		dropListener = listener;
	}

	static DragDropListener getDropListener() {
		return dropListener;
	}
}
