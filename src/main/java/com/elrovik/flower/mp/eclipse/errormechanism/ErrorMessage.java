package com.elrovik.flower.mp.eclipse.errormechanism;

import java.io.Serializable;
import java.util.Date;

/**
 * An error logged by the plug-in, with the comment the user adds when reporting it.
 */
public class ErrorMessage implements Serializable {
	/**
	 * Kept messages are serialized into the error file. Changing the fields can make an older file
	 * unreadable, which ErrorLog then treats as empty.
	 */
	private static final long serialVersionUID = 1L;

	private final long time;
	private final String text;
	private final String trace;
	private String userComment;

	public ErrorMessage(long time, String text, String trace) {
		this.time = time;
		this.text = text;
		this.trace = trace;
	}

	/**
	 * @return the message of the error, as listed in the table
	 */
	public String getText() {
		return text;
	}

	/**
	 * @return the time, the message and the stack trace of the error
	 */
	public String fullErrorText() {
		// Uses Date's default text of the logging time. The trace line is left out when there was
		// no exception.
		return new Date(time) + "\n" + text + (trace == null ? "" : "\n" + trace);
	}

	public String getUserComment() {
		return userComment;
	}

	public void setUserComment(String userComment) {
		this.userComment = userComment;
	}
}
