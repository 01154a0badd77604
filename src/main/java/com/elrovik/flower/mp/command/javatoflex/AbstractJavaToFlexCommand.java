package com.elrovik.flower.mp.command.javatoflex;

/**
 * Commands sent from Java to Flex.
 */
public abstract class AbstractJavaToFlexCommand {

	/**
	 * Shared counter; raised by {@link SendViewDescriptorsCommand}.
	 */
	public static int counter;

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}

}
