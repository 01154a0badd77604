package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Provides getter and setter for model documentation.
 */
public interface DocumentationAccess {
	
	public static final int MAX_LENGTH = 20;
	
	/**
	 * Sets the new description for specified element by issuing a command 
	 * encapsulated by the given compound command.
	 */
	void setDocumentation(Element el, String newDescription, CompoundCommand compoundCommand);
	
	/**
	 * Returns the documentation of the given element.
	 */
	String getDocumentation(Element el);
}
