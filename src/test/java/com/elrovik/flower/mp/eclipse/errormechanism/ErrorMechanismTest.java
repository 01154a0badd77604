/*
 * Tests ErrorLog and ErrorMechanism. In the first test an ERROR status is kept in the log while a
 * WARNING is not. A user comment is added to the kept message, and formatMessage sends it as a
 * report to a stub HTTP receiver whose URL comes from a system property. The receiver stores the
 * report as a file named after the returned value; with the receiver stopped, formatMessage
 * returns null. The second test checks which statuses logged by the platform are kept: one whose
 * throwable comes only from SWT code is dropped, while an ExceptionInInitializerError caused by a
 * NullPointerException is kept, and logging it again under the plug-in's id adds no second
 * message.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.elrovik.stubs.errorreport.ErrorReportServer;
import com.sun.net.httpserver.HttpServer;

public class ErrorMechanismTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void loggedErrorIsKeptAndItsCommentedReportReachesTheReceiver() throws Exception {
		ErrorLog log = new ErrorLog(new File(folder.getRoot(), "errors.log"));
		// Of the two statuses logged, only the error is kept; the warning leaves the count at one.
		log.logging(new Status(IStatus.ERROR, "p", "saving failed", new IllegalStateException("boom")), "p");
		log.logging(new Status(IStatus.WARNING, "p", "only a warning"), "p");
		List<ErrorMessage> messages = log.getMessages();
		assertEquals(1, messages.size());
		messages.get(0).setUserComment("while saving a model");

		File reports = new File(folder.getRoot(), "reports");
		HttpServer server = ErrorReportServer.start(0, reports);
		// The receiver's URL is set as a system property before formatting; the finally block
		// clears it so other tests start without it.
		System.setProperty(ErrorMechanism.REPORT_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/report");
		try {
			// The returned name names the text file the receiver wrote, and that file holds the
			// message, the cause's text and the user comment.
			String name = ErrorMechanism.formatMessage(null, messages.get(0));
			String report = new String(Files.readAllBytes(new File(reports, name + ".txt").toPath()), "UTF-8");
			assertTrue(report, report.contains("saving failed") && report.contains("boom") && report.contains("while saving a model"));
			server.stop(0);
			// an unreachable receiver gives no answer, so the dialog is shown again
			assertNull(ErrorMechanism.formatMessage(null, messages.get(0)));
		} finally {
			server.stop(0);
			System.clearProperty(ErrorMechanism.REPORT_URL_PROPERTY);
		}
	}

	@Test
	public void platformLogKeepsOnlyWhatThePluginsCodeThrew() {
		ErrorLog log = new ErrorLog(new File(folder.getRoot(), "errors.log"));
		IllegalStateException workbenchOwn = new IllegalStateException("widget is disposed");
		// The only stack frame is an SWT Display method, so this exception is the workbench's own
		// and is not kept.
		workbenchOwn.setStackTrace(new StackTraceElement[] { new StackTraceElement("org.eclipse.swt.widgets.Display", "runDeferredEvents", null, 1) });
		log.logging(new Status(IStatus.ERROR, "org.eclipse.ui", "Unhandled event loop exception", workbenchOwn), Platform.PI_RUNTIME);
		// the workbench's error, caused in a class initializer of the plug-in
		ExceptionInInitializerError error = new ExceptionInInitializerError(new NullPointerException("in the plug-in"));
		// The error reuses the same SWT stack, so only its cause sets it apart from the status
		// dropped above.
		error.setStackTrace(workbenchOwn.getStackTrace());
		IStatus thrownByPlugin = new Status(IStatus.ERROR, "org.eclipse.ui", "Unhandled event loop exception", error);
		log.logging(thrownByPlugin, Platform.PI_RUNTIME);
		// the plug-in's own log hands the same status on too
		log.logging(thrownByPlugin, "com.elrovik.flower.mp");
		List<ErrorMessage> messages = log.getMessages();
		// One message remains: the plug-in's second logging of the same status adds none, and the
		// kept text contains the cause's message.
		assertEquals(1, messages.size());
		assertTrue(messages.get(0).fullErrorText(), messages.get(0).fullErrorText().contains("in the plug-in"));
	}
}
