package com.elrovik.flower.mp.eclipse;

/**
 * Adds a line of progress to the text of the {@link ProgressTextDialog}, on the display thread.
 */
class TextUpdateRunnable implements Runnable {
	final ProgressTextDialog owner;
	final String text;

	TextUpdateRunnable(ProgressTextDialog owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	public void run() {
		// The dialog can be closed before this runs on the display thread, and then the line is
		// dropped.
		if (owner.textArea != null && !owner.textArea.isDisposed())
			owner.textArea.append(text + owner.textArea.getLineDelimiter());
	}
}
