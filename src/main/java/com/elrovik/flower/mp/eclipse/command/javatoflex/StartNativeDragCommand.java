package com.elrovik.flower.mp.eclipse.command.javatoflex;

import java.util.List;

/**
 * Command used in drag and drop of files from host OS to FlowerEditor
 */
public class StartNativeDragCommand extends StartDragCommand {

	/**
	 * 
	 * @param dragObjects File objects
	 */
	public StartNativeDragCommand(List<?> dragObjects) {
		// Uses no diagram; the drag objects are files rather than EObjects, so isStartAllowed
		// returns false for them.
		super(dragObjects, null);
	}
}
