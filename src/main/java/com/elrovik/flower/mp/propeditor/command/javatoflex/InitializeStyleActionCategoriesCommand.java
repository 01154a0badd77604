package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;

/**
 * Command that will be sent to the client so that a root category containing all the categories will be initialized
 */
public class InitializeStyleActionCategoriesCommand extends AbstractJavaToFlexCommand {

	//root category containing all the categories
	private PropertiesCategoryDescriptor rootCategoryDescriptor;
	
	
	public PropertiesCategoryDescriptor getRootCategoryDescriptor() {
		return rootCategoryDescriptor;
	}

	public void setRootCategoryDescriptor(
			PropertiesCategoryDescriptor rootCategoryDescriptor) {
		this.rootCategoryDescriptor = rootCategoryDescriptor;
	}

	/**
	 * Constructor for the command
	 * @param rootCategoryDescriptor that the client will use in order to initialize itslef
	 */
	public InitializeStyleActionCategoriesCommand(PropertiesCategoryDescriptor rootCategoryDescriptor) {
		this.rootCategoryDescriptor = rootCategoryDescriptor;
	}
}
