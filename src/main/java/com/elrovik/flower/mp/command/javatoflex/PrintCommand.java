/*
 * Carries no data, so only its type reaches Flex.
 */
package com.elrovik.flower.mp.command.javatoflex;

public class PrintCommand extends AbstractJavaToFlexCommand {
	
}
