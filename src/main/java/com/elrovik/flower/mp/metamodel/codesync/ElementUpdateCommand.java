/*
 * Sets the synchronized flag of one or more code sync owners as one undoable compound command.
 * Setting true removes and deletes an owner's counterpart, while setting false recomputes it for
 * owners that have a source.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

public class ElementUpdateCommand extends CompoundCommand {
	protected EditingDomainUtil domain;
	protected Collection<Owner> elements;
	private boolean value;
	private boolean cascade;
	
	public ElementUpdateCommand(EditingDomainUtil domain, Owner owner, boolean value, boolean cascade) {
		this(domain, Collections.singleton(owner), value, cascade);
	}
	
	public ElementUpdateCommand(EditingDomainUtil domain, Collection<Owner> elements, boolean value, boolean cascade) {
		this.domain = domain;
		// The collection is copied so later changes to the caller's collection do not alter what
		// execute walks.
		this.elements = new ArrayList<Owner>(elements);
		this.value = value;
		this.cascade = cascade;
	}

	/**
	 * No sub-commands exist until execute runs, and CompoundCommand's default preparation rejects
	 * an empty list, so this must report true for the command to be executable.
	 */
	@Override
	public boolean prepare() {
		return true;
	}

	@Override
	public void execute() {
		super.execute();
		for (Owner owner : elements) {
			// Owners already at the target value get no commands, so repeating the call changes
			// nothing.
			if (owner.isSynchronized() != value) {
				appendAndExecute(
						new SetCommand(domain, owner, CodeSyncPackage.eINSTANCE.getOwner_Synchronized(), this.value));
				if (this.value) {
					Element newResourceFile = owner.getCounterpart();
					if (newResourceFile != null) {
						appendAndExecute(
								new SetCommand(domain, owner, CodeSyncPackage.eINSTANCE.getOwner_Counterpart(), null));
						appendAndExecute(
								DeleteCommand.create(domain, newResourceFile));
					}
				} else {
					if (owner.getSource() != null) {
						appendAndExecute(
								new SetCommand(domain, owner, CodeSyncPackage.eINSTANCE.getOwner_Counterpart(),
										owner.computeCounterpart()));
					}
				}

				// Cascade reaches only the direct container, only when that container is an Owner
				// and only when this owner's flag actually changed.
				if (this.cascade && owner.eContainer() instanceof Owner) {
					appendAndExecute(
							new Listener2((Owner) owner.eContainer(), value));
				}
			}
		}
	}
}
