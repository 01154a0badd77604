/*
 * Runs the collection command for a nested sync package. Afterwards, if no other nested sync
 * package of the same metamodel sits beside it under its nesting package, it also executes a
 * collection command over the code-sync package found there.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collections;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.mp.command.CollectionCommand;
import com.elrovik.flower.mp.command.ViewCommandParameter;

public class NestedPackageCommand extends CollectionCommand {
	
	public NestedPackageCommand(EditingDomain domain, ViewCommandParameter parameter) {
		super(domain, parameter);
	}

	@Override
	protected void applyToNestedPackages(boolean creating) {
		boolean debug = CodeSyncSettings.debug;
		
		// Precondition: the collection is non-empty and its first element is a NestedSyncPackage;
		// only that element is examined.
		NestedSyncPackage s = (NestedSyncPackage) collection.iterator().next();
		
		org.eclipse.uml2.uml.Package nestingPackage = s.getNestingPackage();
		EPackage syncPackage = s.eClass().getEPackage();

		super.applyToNestedPackages(creating);
		
		// set when another nested sync package of the same metamodel is found
		boolean foundOther = false;
		CodeSyncPackage2 codeSyncPackage = null;
		
		// If several code-sync packages match, the last one seen is used. With debug set, the
		// method returns at the first sibling without appending the follow-up command.
		for(org.eclipse.uml2.uml.Package p:nestingPackage.getNestedPackages()) {
			if(debug)
				return;
			if(p.eClass().getEPackage() != syncPackage)
				continue; // only packages of the same metamodel are considered
			
			if(p instanceof NestedSyncPackage && p != s) {
				foundOther = true;
				break;
			}
			if(p instanceof CodeSyncPackage2)
				codeSyncPackage = (CodeSyncPackage2) p;
		}
		
		if(!foundOther && codeSyncPackage != null)
			appendAndExecute(new CollectionCommand(editingDomain, Collections.singleton(codeSyncPackage)));
	}
}
