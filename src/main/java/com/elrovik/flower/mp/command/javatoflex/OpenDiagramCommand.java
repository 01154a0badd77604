/*
 * Sends the given objects to Flex through TransferObjectsCommand, passing null as the second
 * argument.
 */
package com.elrovik.flower.mp.command.javatoflex;

import java.util.Collection;

public class OpenDiagramCommand extends TransferObjectsCommand {
	public OpenDiagramCommand(Collection<?> objectsToUpdate) {
		super(objectsToUpdate, null);
	}
	
}
