/*
 * Applies when a generalization's general or an interface realization's contract is being set and
 * the change is not a no-op. It then queues a RelationshipEndsCommand carrying the current end and
 * the new value, so the relationship's ends follow the feature change. Other features queue
 * nothing.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import com.elrovik.flower.mp.command.FeatureValueCommand;
import com.elrovik.flower.mp.command.RelationshipEndsCommand;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Relationship;
import org.eclipse.uml2.uml.UMLPackage;

public class GeneralizationCommand extends FeatureValueCommand {

	public GeneralizationCommand(EditingDomain domain, Relationship relationship, EStructuralFeature feature, Object value, Command targetCommand) {
		super(domain, relationship, feature, value, targetCommand);
	}

	protected boolean prepareCommands() {
		if(UMLPackage.eINSTANCE.getGeneralization_General().equals(feature) || UMLPackage.eINSTANCE.getInterfaceRealization_Contract().equals(feature)){
			// the end that is replaced by the new value
			Object oldEnd = owner.eGet(feature);
			
			// Nothing is queued when isNoOp() is true. Both oldEnd and value are cast to Element,
			// so each must be a UML element or null.
			if (!isNoOp()) {
				commandList.add(new RelationshipEndsCommand(domain, (Relationship)owner, (Element)oldEnd, (Element)value));
			}
		}
		
		// Returns true on every path, including unrelated features.
		return true;
	}
	
	
}
