/*
 * Commands received from the client implement this to get a communication channel and run through
 * executeCommand.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.communication.CommunicationChannel;

public interface FlexToJavaCommand {

	public void setCommunicationChannel(CommunicationChannel communicationChannel) ;
	
	public void executeCommand();
	
}
