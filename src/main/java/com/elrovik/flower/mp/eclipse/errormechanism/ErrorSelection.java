package com.elrovik.flower.mp.eclipse.errormechanism;

import java.util.List;

/**
 * The logged errors the user chose to report.
 */
class ErrorSelection {
	private final List<ErrorMessage> messages;

	/**
	 * Keeps the list as given. ErrorSelectionDialog makes one only for a non-empty choice.
	 */
	ErrorSelection(List<ErrorMessage> messages) {
		this.messages = messages;
	}

	List<ErrorMessage> getMessages() {
		return messages;
	}
}
