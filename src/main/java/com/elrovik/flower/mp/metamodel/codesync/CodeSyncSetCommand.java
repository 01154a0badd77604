package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * The set command that the code sync item providers create; see {@link SyncFlags}.
 */
public class CodeSyncSetCommand extends SyncFlags {

	/**
	 * Every argument goes to SyncFlags unchanged. This class adds no behaviour of its own.
	 */
	public CodeSyncSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, Command command) {
		super(domain, owner, feature, value, command);
	}
}
