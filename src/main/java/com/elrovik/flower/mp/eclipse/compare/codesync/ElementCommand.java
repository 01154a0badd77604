package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;

/**
 * A diff command on the difference's element; the difference is resolved when it ends.
 */
public abstract class ElementCommand extends DiffCommand {

	public ElementCommand(DiffElement difference) {
		super(difference);
	}

	/**
	 * Runs when the command ends. The difference is removed only then, once it counts as resolved.
	 */
	protected void finishExecution() {
		removeDifference(difference);
	}
}
