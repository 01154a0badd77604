package com.elrovik.flower.modelprocessing;

/**
 * Poate fi utilizat ca echivalent raspunsului NULL.
 */
class NoOpRunnable implements Runnable {

	public void run() {
	}

}
