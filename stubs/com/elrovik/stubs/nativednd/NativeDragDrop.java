// Stands in for the native drag-and-drop library of the navigator (none exists for this machine): it keeps
// the callback that the Java side hooks, and fire() plays the events the library reports for a drag over,
// or a drop on, a native window.
package com.elrovik.stubs.nativednd;

public class NativeDragDrop {

	public interface Callback {
		void event(int type, int x, int y, int mode);
	}

	private static Callback callback;

	public static void hook(Callback newCallback) {
		callback = newCallback;
	}

	public static void activate() {
		// no native window to watch here
	}

	public static void unhook() {
		callback = null;
	}

	public static void fire(int type, int x, int y, int mode) {
		if (callback != null) {
			callback.event(type, x, y, mode);
		}
	}
}
