package com.elrovik.flower.mp.metamodel.codesync;

import java.util.List;

/**
 * Synchronizes the given nested sync packages (see {@link CodeSyncCommand}) and keeps the cause of the
 * errors met, for the caller to show ({@link CreatePackageAction}).
 */
public class ElementSyncCommand extends CodeSyncCommand {

	public ElementSyncCommand(List<NestedSyncPackage> packageList, boolean bidirectional) {
		super(packageList, bidirectional);
	}

	/**
	 * @return the cause of the errors of the synchronization; empty when there was none
	 */
	public String getErrorMessage() {
		// Returns the same text as getErrorCause; callers check it for being empty.
		return getErrorCause();
	}
}
