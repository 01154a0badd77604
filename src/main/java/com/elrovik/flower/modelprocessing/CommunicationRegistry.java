package com.elrovik.flower.modelprocessing;

import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.communication.CommunicationChannelResolver;

/**
 * Holds the resolver of the communication channels to the diagram clients.
 */
public class CommunicationRegistry {

	/**
	 * The one registry shared by the whole program.
	 */
	public static final CommunicationRegistry INSTANCE = new CommunicationRegistry();

	private CommunicationChannelResolver resolver;

	public void setCommunicationChannel(CommunicationChannelResolver resolver) {
		// Replaces any former resolver; null turns resolving off.
		this.resolver = resolver;
	}

	/**
	 * @return the channel of the object: itself if it is one, else the one the resolver finds
	 */
	public CommunicationChannel resolveCommunication(Object object) {
		if (object instanceof CommunicationChannel) {
			return (CommunicationChannel) object;
		}
		// Without a resolver, only objects that are channels themselves get one.
		return resolver == null ? null : resolver.resolveChannel(object);
	}
}
