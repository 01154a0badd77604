/*
 * A feature-value command that refuses to prepare when the feature being set is the NamedElement
 * name, so renames cannot go through it.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.UMLPackage;
import com.elrovik.flower.mp.command.FeatureValueCommand;

public class FeatureChangeCommand2 extends FeatureValueCommand{

	public FeatureChangeCommand2(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Object value, Command command) 
	{
		super(domain,owner,feature,value,command);
	}
	
	/**
	 * A null feature still counts as preparable; only the NamedElement name feature is rejected.
	 */
	protected boolean canPrepare() 
	{
	// name changes are not accepted
		return this.feature == null || !this.feature.equals(UMLPackage.eINSTANCE.getNamedElement_Name());
	}

}
