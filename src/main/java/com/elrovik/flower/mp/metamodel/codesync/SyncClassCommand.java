package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

/**
 * Synchronizes the class of a code sync element (the element itself, or its nearest owner that is a
 * {@link CodeSyncClass}): marks it as synchronized, with its owners, through an {@link ElementUpdateCommand}.
 * Nothing is done for an element outside a class. Run by {@link com.elrovik.flower.mp.metamodel.codesync.action.CodeSyncClassAction}.
 */
public class SyncClassCommand extends CompoundCommand {

	protected EditingDomain domain;

	protected CodeSyncElement element;

	public SyncClassCommand(EditingDomain domain, CodeSyncElement element) {
		this.domain = domain;
		this.element = element;
	}

	@Override
	protected boolean prepare() {
		// Always executable: the target is looked up at execution, and with no target nothing is
		// done.
		return true;
	}

	/**
	 * Whether the object is of the kind that this command synchronizes.
	 */
	protected boolean isTarget(EObject object) {
		return object instanceof CodeSyncClass;
	}

	/**
	 * @return the element or its nearest owner of the kind that this command synchronizes, else <code>null</code>
	 */
	protected Owner getTarget() {
		// Starts at the element itself, so a class element is its own target. The walk stops at
		// the first match.
		for (EObject object = element; object != null; object = object.eContainer()) {
			// A target must also be an Owner, since the update command takes one.
			if (isTarget(object) && object instanceof Owner) {
				return (Owner) object;
			}
		}
		return null;
	}

	@Override
	public void execute() {
		Owner target = getTarget();
		if (target != null) {
			// Uses this command's domain when it already is an EditingDomainUtil, else one found
			// for the target.
			EditingDomainUtil domainUtil = domain instanceof EditingDomainUtil ? (EditingDomainUtil) domain : EditingDomainUtil.forElement(target);
			// appendAndExecute keeps the update in this compound, so undoing this command undoes
			// it.
			appendAndExecute(new ElementUpdateCommand(domainUtil, target, true, true));
		}
	}
}
