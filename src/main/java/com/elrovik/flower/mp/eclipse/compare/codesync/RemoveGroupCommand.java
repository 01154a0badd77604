package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

/**
 * Removes a resolved group from its parent, then the parent if nothing is left in it.
 */
public class RemoveGroupCommand extends DetachGroupCommand {

	public RemoveGroupCommand(EditingDomainUtil domain, DiffGroup group) {
		super(domain, group);
	}

	/**
	 * Always true here, whatever the group holds. This replaces the check inherited from
	 * DetachGroupCommand.
	 */
	@Override
	protected boolean isDone() {
		return true;
	}
}
