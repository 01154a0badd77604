package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Synchronizes the interface of a code sync element (the element itself, or its nearest owner that is a
 * {@link SyncInterface}), as {@link SyncClassCommand} does for classes. Run by
 * {@link com.elrovik.flower.mp.metamodel.codesync.action.CodeSyncInterfaceAction}.
 */
public class SyncInterfaceCommand extends SyncClassCommand {

	public SyncInterfaceCommand(EditingDomain domain, CodeSyncElement element) {
		super(domain, element);
	}

	@Override
	protected boolean isTarget(EObject object) {
		// Only an interface qualifies, so any owner that is not a SyncInterface is passed over on
		// the way up.
		return object instanceof SyncInterface;
	}
}
