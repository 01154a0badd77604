/*
 * A UML data type that also takes part in code sync and owns associations, which it can look up by
 * name and create either bare or with ends.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.DataType;

public interface AssociationDataType extends DataType, CodeSyncElement {

	EList<Association> getAssociations();

	Association createAssociation(String associationName, EClass targetClass);
	Association getAssociationByName(String name);
	Association findAssociation(String name);
	Association createAssociationWithEnds(String associationName, boolean targetMultiValued,
			EClass targetClass, boolean containment);
	
}
