package com.elrovik.flower.mp.communication;

/** 
 * Resolves the {@link CommunicationChannel} for a given command.
 * Flower contributes with a default implementation of this resolver 
 * (DefaultCommunicationChannelResolver).
 *  <p/>
 *  Per default, the resolver does the following:
 * <ul>
 *   <li><code>if (object instanceof CommunicationChannel) return object</code></li>
 *   <li><code>if (object instanceof AbstractEMFDiagramCommand) return ((AbstractEMFDiagramCommand)object).getCommunicationChannel() </code></li>
 *   <li><code>if (object instanceof AbstractSimpleCommand) return ((AbstractSimpleCommand)object).getCommunicationChannel() </code></li>
 * </ul>
 * @see MessageDispatcher
 *
 */
public interface CommunicationChannelResolver {

	/**
	 * Returns the Communication channel for the given <code>object</code>.
	 */
	public CommunicationChannel resolveChannel(Object object);
}
