/*
 * Base for Flex-side commands that need no EMF command behaviour. It only keeps the communication
 * channel the command arrived on, stored by the setter and returned by the getter.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.communication.CommunicationChannel;

public abstract class AbstractSimpleCommand implements FlexToJavaCommand {

	protected CommunicationChannel communicationChannel;

	/**
	 * The channel that send this command
	 */
	public CommunicationChannel getCommunicationChannel() {
		return communicationChannel;
	}
	
	public void setCommunicationChannel(
			CommunicationChannel communicationChannel) {
		this.communicationChannel = communicationChannel;
	}
	
}
