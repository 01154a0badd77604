package com.elrovik.flower.modelprocessing;

/**
 * Other name of the {@link CommunicationRegistry}.
 */
public class TreeUtil {

	/**
	 * The same object as CommunicationRegistry.INSTANCE, read when this class loads.
	 */
	public static final CommunicationRegistry INSTANCE = CommunicationRegistry.INSTANCE;
}
