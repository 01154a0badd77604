/*
 * Command parameter that carries a collection, a separate collection of affected objects and an
 * extra value; owner and feature are passed as null to the base CommandParameter.
 */
package com.elrovik.flower.mp.command;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;

public class ViewCommandParameter extends CommandParameter {
	private Collection<EObject> affectedObjects;
    
	private Object value;
	
    public Collection<EObject> getAffectedObjects() {
		return affectedObjects;
	}

	public void setAffectedObjects(Collection<EObject> affectedObjects) {
		this.affectedObjects = affectedObjects;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public ViewCommandParameter(Collection<?> collection, Collection<EObject> affectedObjects, Object value) {
		super(null, null, collection);
		
		this.affectedObjects = affectedObjects;
		this.value = value;
	}
}
