package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;

/**
 *Command that will be sent to the client so that standard properties sheet will be initialized
 */

public class StandardPropertiesSheetInitializeCommand extends AbstractPropertiesSheetCommand{

	//the root category that will contain all the other category descriptors
	private PropertiesCategoryDescriptor rootCategoryDescriptor;
	
	public PropertiesCategoryDescriptor getRootCategoryDescriptor() {
		return rootCategoryDescriptor;
	}

	public void setRootCategoryDescriptor(
			PropertiesCategoryDescriptor rootCategoryDescriptor) {
		this.rootCategoryDescriptor = rootCategoryDescriptor;
	}

	public StandardPropertiesSheetInitializeCommand(String propertiesSheetDescriptorId, PropertiesCategoryDescriptor rootCategoryDescriptor) {
		super(propertiesSheetDescriptorId);
		this.rootCategoryDescriptor = rootCategoryDescriptor;
	}
}
