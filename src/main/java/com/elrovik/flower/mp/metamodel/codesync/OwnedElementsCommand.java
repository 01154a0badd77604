/*
 * Builds its child commands on first prepare by walking each given owner's tree of non-excluded
 * owner children depth first. For each owner it adds one SetCommand that clears its flag, and a
 * second one that clears its children flag when at least one owner child was visited. Children's
 * commands are appended before their parent's, and a CompoundCommand undoes in reverse order, so
 * the parent is restored first.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

/**
 * Clears the flags of the given owners and of their owned owners.
 */
public class OwnedElementsCommand extends CompoundCommand {
	
	private EditingDomainUtil domain;
	/**
	 * Each object must be an Owner, because prepare casts without a check.
	 */
	private Collection<?> objects;
	
	public OwnedElementsCommand(EditingDomainUtil domain, Collection<?> objects) {
		this.domain = domain;
		this.objects = objects;
	}
	
	public OwnedElementsCommand(EditingDomainUtil domain, Owner object) {
		this(domain, Collections.singleton(object));
	}
	
	protected void appendOwnerCommands(Owner owner) {
		boolean owned = false;
		for (Element child: owner.getOwnedElements()) {
			// An excluded child is skipped with its whole subtree, and it does not count toward
			// owned.
			if (child instanceof Owner && !CodeSyncUtil.isExcluded(child)) {
				appendOwnerCommands((Owner)child);			
				owned = true;
			}
		}
		
		// clear the owner's flag, and the children flag if any child was processed
		append(new SetCommand(domain, owner, CodeSyncPackage.eINSTANCE.getOwner_Flag(), false));
		if (owned) {
			append(new SetCommand(domain, owner, CodeSyncPackage.eINSTANCE.getOwner_ChildrenFlag(), false));							
		}		
	}

	@Override
	protected boolean prepare() {
		for (Object object: objects) {
			appendOwnerCommands((Owner)object);
		}
		// The base prepare checks that every appended SetCommand can execute. An empty collection
		// yields an empty compound, which reports false.
		return super.prepare();
	}	

}
