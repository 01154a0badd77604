/*
 * A thread that loads the platform's native library from the plugin library path and then
 * initialises native drag and drop. If initialisation fails, it sets a failure flag and logs an
 * error.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

final class NativeLibraryLoader extends Thread {
	public void run() {
		final String path = EclipseFlowerMPPlugin.getLibraryPath();
		// Mac uses string table entry 3 and every other platform uses entry 2. Each entry is
		// appended to the library path.
		if (NativeDND.isMac) {
			System.load(path + strings[3]);
		} else {
			System.load(path + strings[2]);
		}
		// This is set once the library has loaded, even if initialisation then fails. A failed
		// load throws before this line and leaves the flag unset.
		NativeDND.loadedNatives = true;
		try {
			NativeDND.initialize();
		} catch (final Error e) {
			NativeDND.nativeFailure = true;
			EclipseFlowerMPPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, strings[1], strings[0], e));
		}
	}
	private static final String[] strings = new String[] {
		/* 0 */ decode(""),
		/* 1 */ decode(""),
		/* 2 */ decode(""),
		/* 3 */ decode("")
	};

	/* strings are stored XOR-encoded */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 41; break;
			case 1: key = 72; break;
			case 2: key = 64; break;
			case 3: key = 15; break;
			default: key = 42; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
