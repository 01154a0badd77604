/*
 * Delete command whose readiness depends on the relations that the wrapped command, cast to
 * RelationProvider, reports for the context.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.modelprocessing.RelationProvider;

import org.eclipse.emf.edit.domain.EditingDomain;

public class EmptyRelationsCommand extends CodeSyncDeleteCommand {

	public EmptyRelationsCommand(EditingDomain domain, Object ownerElement) {
		super(domain, ownerElement);
	}

	@Override
	protected boolean canPrepare() {
		// With sync disabled, the command is ready only when a provider exists and reports
		// relations. With sync enabled, it is ready when the list is empty.
		boolean syncEnabled = SyncFlags.enabled;
		RelationProvider relationProvider = (RelationProvider) wrappedCommand;
		if (!syncEnabled && relationProvider == null) {
			return false;
		}
		boolean empty = relationProvider.getRelationsAndElements(context).isEmpty();
		if (syncEnabled) {
			return empty;
		}
		return !empty;
	}

}
