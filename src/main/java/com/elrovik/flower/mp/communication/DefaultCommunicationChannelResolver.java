/*
 * Maps an object to the communication channel it belongs to. A channel maps to itself, and the two
 * supported command kinds report the channel they carry.
 */
package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;

/**
 * Default implementation for a CommunicationChannelResolver.
 * Returns the communication channel for instances of 
 * CommunicationChannel, AbstractEMFDiagramCommand and AbstractSimpleCommand.
 * @see MessageDispatcher
 */
class DefaultCommunicationChannelResolver implements CommunicationChannelResolver {
	
	final MessageDispatcher owner;
	
	DefaultCommunicationChannelResolver(MessageDispatcher owner) {
		this.owner = owner;
	}
	
	/**
	 * The tests run in order and the first match wins. Any other object yields null, and so does
	 * null itself, because instanceof is false for it.
	 */
	public CommunicationChannel resolveChannel(Object object) {
		if (object instanceof CommunicationChannel)
			return (CommunicationChannel) object;
		if (object instanceof AbstractEMFDiagramCommand)
			return ((AbstractEMFDiagramCommand) object).getCommunicationChannel();
		if (object instanceof AbstractSimpleCommand)
			return ((AbstractSimpleCommand)object).getCommunicationChannel();
		return null;
	}

}
