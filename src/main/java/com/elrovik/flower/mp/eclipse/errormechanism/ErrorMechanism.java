package com.elrovik.flower.mp.eclipse.errormechanism;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Reports the errors logged by the plug-in: the user chooses among them, comments each
 * one, and each report is posted to the address named by the system property
 * {@link #REPORT_URL_PROPERTY}.
 */
public class ErrorMechanism {
	public static final String REPORT_URL_PROPERTY = "com.elrovik.flower.errorReportUrl";

	private static ErrorMechanism instance;

	final ErrorLog errorLog;

	ErrorMechanism(ErrorLog errorLog) {
		this.errorLog = errorLog;
	}

	/**
	 * The first call starts keeping the plug-in's errors: those of its log, and those of the platform's
	 * log that its code threw.
	 */
	public static synchronized ErrorMechanism getInstance() {
		// Created once. It listens to both logs, which is why ErrorLog drops a status it has just
		// kept.
		if (instance == null) {
			Bundle bundle = FrameworkUtil.getBundle(ErrorMechanism.class);
			// The file lies in the plug-in's state location, so kept errors outlive a restart.
			ErrorLog log = new ErrorLog(Platform.getStateLocation(bundle).append("errors.log").toFile());
			Platform.getLog(bundle).addLogListener(log);
			Platform.addLogListener(log);
			instance = new ErrorMechanism(log);
		}
		return instance;
	}

	/**
	 * Lets the user choose the logged errors, then comment and send each of them.
	 */
	public void execute() {
		Display display = PlatformUI.getWorkbench().getDisplay();
		DialogOpener opener = new DialogOpener(this);
		// syncExec blocks until the user has chosen, whichever thread calls execute.
		display.syncExec(opener);
		// Null when nothing was chosen or no error was kept.
		if (opener.dialogResult == null) {
			return;
		}
		for (ErrorMessage message : opener.dialogResult.getMessages()) {
			// One UI run per chosen error, one after another, each waiting for the one before.
			display.syncExec(new SubmitErrorRunnable(this, message.fullErrorText(), message));
		}
	}

	/**
	 * Posts the error and the user's comment.
	 * @return the receiver's answer (the report's name), null if the report could not be sent
	 */
	static String formatMessage(ErrorMechanism owner, ErrorMessage message) {
		// Without the property nothing is sent, and the result is null as for a failed send.
		String address = System.getProperty(REPORT_URL_PROPERTY);
		if (address == null) {
			return null;
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
			// The body is the full error text, a blank line, then the comment, which is empty when
			// there is none.
			String report = message.fullErrorText() + "\n\n" + (message.getUserComment() == null ? "" : message.getUserComment());
			try (OutputStream out = connection.getOutputStream()) {
				out.write(report.getBytes(StandardCharsets.UTF_8));
			}
			// Any status other than 200 counts as not sent.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream answer = new ByteArrayOutputStream();
				in.transferTo(answer);
				// The answer is read whole and trimmed, so " R-12\n" gives "R-12".
				return answer.toString(StandardCharsets.UTF_8).trim();
			}
		} catch (IOException e) {
			// Connection and I/O failures give null instead of an exception.
			return null;
		}
	}
}
