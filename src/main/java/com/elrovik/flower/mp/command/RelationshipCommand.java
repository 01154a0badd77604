/*
 * For a UML relationship, asks its item provider for the related elements, runs the inherited
 * collection handling, and then appends and runs a documentation command for each related element
 * that yields one.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.RelationProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Relationship;

public class RelationshipCommand extends CollectionCommand {
	public RelationshipCommand(EditingDomain domain, Collection<?> collection) {
		super(domain, collection);
	}
	
	public RelationshipCommand(EditingDomain domain, ViewCommandParameter parameter) {
		super(domain, parameter);
	}

    @Override
    @SuppressWarnings("unchecked")
	protected void apply(boolean on, Object affectedObject) {
    	// The item provider must implement RelationProvider and affectedObject must be a
    	// Relationship, or the casts throw ClassCastException.
    	RelationProvider provider = (RelationProvider) EditingDomainUtil.getEditingDomainItemProviderFor(affectedObject);
    	List<Element> relatedElements = null;
    	// A runtime failure while fetching is printed and leaves the list null, so the base
    	// handling still runs but no documentation commands are added.
    	try {
    		relatedElements = provider.getRelatedElements((Relationship) affectedObject);
    	} catch (RuntimeException e) {
    		e.printStackTrace();
    	}
    	super.apply(on, affectedObject);
    	if (relatedElements == null) {
    		return;
    	}
    	for (Element element : relatedElements) {
    		Command c = DocumentationCommand.createCommand(domain, element);
    		if (c != null) {
    			appendAndExecute(c);
    		}
    	}
    }
}
