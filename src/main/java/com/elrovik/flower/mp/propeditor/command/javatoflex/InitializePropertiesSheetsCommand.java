/*
 * Carries a collection of properties sheet descriptors to the client. The constructor starts an
 * empty list, callers append sheets one at a time through the add method, and the getter exposes
 * the collection for serialization.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Command that will be sent to the client so that properties sheets may be initialized
 *
 */
public class InitializePropertiesSheetsCommand extends AbstractJavaToFlexCommand {

	//Properties sheets
	private Collection<PropertiesSheetDescriptor> propertiesSheetDescriptors;

	public InitializePropertiesSheetsCommand() {
		// Starting with an ArrayList lets add calls work right away and keeps sheets in insertion
		// order. If the setter replaces it with null, later add calls throw a
		// NullPointerException.
		this.propertiesSheetDescriptors = new ArrayList<PropertiesSheetDescriptor>();
	}

	public void addPropertiesSheetDescriptor(PropertiesSheetDescriptor propertiesSheetDescriptor) {
		this.propertiesSheetDescriptors.add(propertiesSheetDescriptor);
	}

	public Collection<PropertiesSheetDescriptor> getPropertiesSheetDescriptors() {
		return propertiesSheetDescriptors;
	}

	public void setPropertiesSheetDescriptors(
			Collection<PropertiesSheetDescriptor> propertiesSheetDescriptors) {
		this.propertiesSheetDescriptors = propertiesSheetDescriptors;
	}
}
