package com.elrovik.flower.mp.eclipse.errormechanism;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;

/**
 * Keeps the plug-in's errors in a file, until the user has chosen which of them to report
 * ({@link ErrorReportTask}): those that pass through the plug-in's log, and those that the
 * platform logs for an exception thrown by the plug-in's code (e.g. an unhandled event loop exception).
 */
public class ErrorLog implements ILogListener {
	static int counter;

	private final File errorFile;

	/**
	 * The messages the user chose to report; null until chosen.
	 */
	private List<ErrorMessage> messages;

	/**
	 * The last error kept: one logged by the plug-in reaches both logs.
	 */
	private IStatus last;

	public ErrorLog(File errorFile) {
		this.errorFile = errorFile;
	}

	/**
	 * Keeps errors only. The same status arriving again from the second log is dropped by
	 * identity. Errors of the platform runtime are kept only when the plug-in's code threw them.
	 */
	public synchronized void logging(IStatus status, String plugin) {
		if (status.getSeverity() != IStatus.ERROR || status == last
				|| Platform.PI_RUNTIME.equals(plugin) && !thrownByPlugin(status.getException())) {
			return;
		}
		last = status;
		String trace = null;
		// A status without an exception is kept without a trace.
		if (status.getException() != null) {
			StringWriter writer = new StringWriter();
			status.getException().printStackTrace(new PrintWriter(writer));
			trace = writer.toString();
		}
		// The whole list is read from the file, extended and written back, so the file holds every
		// kept error. Being synchronized keeps two writes from losing one of them.
		List<ErrorMessage> list = getMessages();
		list.add(new ErrorMessage(System.currentTimeMillis(), status.getMessage(), trace));
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(errorFile))) {
			out.writeObject(list);
		} catch (IOException e) {
			// the error cannot be kept; logging it again would come back here
		}
	}

	/**
	 * @return whether the exception or one of its causes passed through the plug-in's code
	 */
	static boolean thrownByPlugin(Throwable exception) {
		// Walks the cause chain. A null exception gives false, so runtime errors without an
		// exception are not kept. The prefix matches any class under com.elrovik., not only this
		// plug-in's.
		for (Throwable e = exception; e != null; e = e.getCause()) {
			for (StackTraceElement frame : e.getStackTrace()) {
				if (frame.getClassName().startsWith("com.elrovik.")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @return the errors kept in the file
	 */
	@SuppressWarnings("unchecked")
	public synchronized List<ErrorMessage> getMessages() {
		// A missing file means that no error was kept yet.
		if (!errorFile.exists()) {
			return new ArrayList<ErrorMessage>();
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(errorFile))) {
			return (List<ErrorMessage>) in.readObject();
		} catch (Exception e) {
			return new ArrayList<ErrorMessage>();
		}
	}

	/**
	 * Lets the user choose among the kept errors.
	 * @return the chosen ones, null if the user chose none or there were none
	 */
	List<ErrorMessage> chooseMessages() {
		// Reset first, so that a run in which the task never calls setMessages returns null rather
		// than an earlier choice.
		messages = null;
		new ErrorReportTask(this).run();
		return messages;
	}

	static File errorFileOf(ErrorLog log) {
		return log.errorFile;
	}

	/**
	 * The task hands the user's choice back through this.
	 */
	static void setMessages(ErrorLog log, List<ErrorMessage> messages) {
		log.messages = messages;
	}
}
