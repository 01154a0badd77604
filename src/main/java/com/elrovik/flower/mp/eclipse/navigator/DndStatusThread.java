/*
 * A thread that, in mode 1, writes an error status to the plugin log using entries 1 and 2 of its
 * string table. Any other mode makes it throw.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

final class DndStatusThread extends Thread {
	final int mode;

	DndStatusThread(int mode) {
		super();
		this.mode = mode;
	}

	/**
	 * This runs on the new thread, so an unknown mode throws there and does not reach the code
	 * that created the thread.
	 */
	public void run() {
		switch (mode) {
		case 1: {
			EclipseFlowerMPPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, strings[1], strings[2]));
			return;
		}
		default: {
			throw new IllegalArgumentException(strings[0] + mode);
		}
		}
	}
	/**
	 * Each entry is decoded once, when the class is initialised. Index 0 is the message prefix for
	 * a bad mode, index 1 is the status plugin id and index 2 is the status message.
	 */
	private static final String[] strings = new String[] {
		/* 0 */ decode(""),
		/* 1 */ decode(""),
		/* 2 */ decode("")
	};

	/* strings are stored XOR-encoded */
	private static String decode(String s) {
		// Each character is XORed with a key that repeats every five positions, so applying the
		// same key cycle again gives back the input.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 60; break;
			case 1: key = 21; break;
			case 2: key = 83; break;
			case 3: key = 48; break;
			default: key = 105; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
