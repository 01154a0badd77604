/*
 * Routes user-facing messages for a target. The target is resolved to a CommunicationChannel,
 * either directly or through the replaceable resolver. When a channel is found, the message is
 * sent as a DisplaySimpleMessageCommand and flushed at once. When none is found, the message is
 * handled locally through CommandCounter or a TextDisplayDialog on the workbench's active shell.
 * Callers share the static instance.
 */
package com.elrovik.flower.mp.communication;

import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.mp.command.javatoflex.DisplaySimpleMessageCommand;

import org.eclipse.ui.PlatformUI;

public class MessageDispatcher {
	public static final MessageDispatcher instance = new MessageDispatcher();

	/**
	 * Static access to the messages of {@link MessageDispatcher#instance}.
	 */
	public static class RequestDispatcher {
		public static void showMessage(String title, String message, int type, Object target) {
			instance.showMessage(title, message, type, target);
		}
	}
	
	/**
	 * The default resolver is given this dispatcher. setResolver swaps it for all later calls.
	 */
	private CommunicationChannelResolver resolver = new DefaultCommunicationChannelResolver(this);
	
	private CommunicationChannel resolveTarget(Object target) {
		// A target that already is a channel is used as is. A null result from the resolver means
		// local handling.
		return target instanceof CommunicationChannel ? (CommunicationChannel) target : resolver.resolveChannel(target); 
	}
	
	public void showMessage(String title, String message, int type, Object target) {
		CommunicationChannel targetChannel = resolveTarget(target);
		
		if (targetChannel != null) {
			targetChannel.addAndFlush(new DisplaySimpleMessageCommand(title, message, type));
		} else {
			CommandCounter.displayMessage(title, message, type);
		}
	}
	
	public int getMessageType(String title, String message, Object target) {
		CommunicationChannel targetChannel = resolveTarget(target);

		// When a channel exists, 32 is returned without consulting the client.
		return targetChannel != null ? 32 : CommandCounter.getMessageType(title, message);
	}
	
	public void showError(String errorTitle, String errorMessage, Object target) {
		CommunicationChannel targetChannel = resolveTarget(target);

		if (targetChannel != null) {
			targetChannel.addAndFlush(new DisplaySimpleMessageCommand(errorTitle, errorMessage, 2));
		} else {
			// Local errors are shown in a dialog on the active shell of the workbench display.
			new TextDisplayDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), errorTitle, errorMessage).open();
		}
	}
	
	public void showSimpleMessage(String title, String text, Object target) {
		// A simple message is showMessage with type 0.
		showMessage(title, text, 0, target);
	}
	
	/**
	 * Shows an information message: in a message box when no client takes it.
	 */
	public void showInformation(String title, String message, Object target) {
		// The target is resolved here and again inside showSimpleMessage. Without a channel, the
		// message goes to CommandCounter.report.
		if (resolveTarget(target) != null) {
			showSimpleMessage(title, message, target);
		} else {
			CommandCounter.report(title, message);
		}
	}

	/**
	 * @param resolver the resolver to set
	 */
	public void setResolver(CommunicationChannelResolver resolver) {
		this.resolver = resolver;
	}
}
