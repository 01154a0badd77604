package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;

/**
 * Takes the element of an element difference as it is, inside a resolved group.
 */
public class ChangeDiffCommand extends ElementCommand {

	public ChangeDiffCommand(DiffElement difference) {
		super(difference);
	}

	@Override
	public void execute() {
		super.execute();
		// The finishing step runs only after the element command has executed.
		finishExecution();
	}
}
