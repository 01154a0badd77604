package com.elrovik.flower.mp.eclipse;

/**
 * Flag read by {@link RefreshNavigatorRunnable}; 0 unless set.
 */
class RuntimeFlags {
	/**
	 * A single static value shared by every reader.
	 */
	static int mode;
}
