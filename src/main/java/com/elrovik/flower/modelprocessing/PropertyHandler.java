package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Property;

import com.elrovik.flower.mp.command.flextojava.GSMethodParameters;
import com.elrovik.flower.mp.command.flextojava.GSPropertyParameters;

/**
 * Adapter of a classifier that appends to a command the commands making the
 * getter and setter methods of one of its properties.
 */
public interface PropertyHandler {

	/**
	 * Implementations add to the given compound command rather than returning one.
	 */
	public void appendPropertyCommands(Property property, GSPropertyParameters propertyParameters, GSMethodParameters methodParameters, CompoundCommand command);
}
