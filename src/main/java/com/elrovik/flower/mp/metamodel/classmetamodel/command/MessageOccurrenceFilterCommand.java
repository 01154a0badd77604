/*
 * A collection command whose filter also excludes every MessageOccurrenceSpecification, whatever
 * the feature. All other objects go to the superclass filter, and both constructors pass straight
 * through.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import com.elrovik.flower.mp.command.ViewCommandParameter;
import com.elrovik.flower.mp.command.CollectionCommand;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;

public class MessageOccurrenceFilterCommand extends CollectionCommand{


	public MessageOccurrenceFilterCommand(EditingDomain domain, Collection<?> collection) {
		super(domain, collection);
	}
	
	public MessageOccurrenceFilterCommand(EditingDomain domain, ViewCommandParameter viewCommandParameter) {
		super(domain, viewCommandParameter);
	}

	@Override
	protected boolean isFiltered(EObject eObject, EStructuralFeature eStructuralFeature) {
		if (eObject instanceof MessageOccurrenceSpecification) return true;
		return super.isFiltered(eObject, eStructuralFeature);
	}	
}
