package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * command that will be sent to the client so that a style action category will be initialized
 *
 */
public class InitializeStyleActionCategoryContentCommand extends AbstractJavaToFlexCommand {

	//The ID of the style property category descriptor belonging to the style property category
	private String propertiesCategoryDescriptorId;
	
	//Flower Property Descriptor belonging to the style property category
	private Collection<FlowerPropertyDescriptor> flowerPropertyDescriptors;


	public String getPropertiesCategoryDescriptorId() {
		return propertiesCategoryDescriptorId;
	}
	
	public void setPropertiesCategoryDescriptorId(String propertiesCategoryDescriptorId) {
		this.propertiesCategoryDescriptorId = propertiesCategoryDescriptorId;
	}

	public Collection<FlowerPropertyDescriptor> getFlowerPropertyDescriptors() {
		return flowerPropertyDescriptors;
	}

	public void setFlowerPropertyDescriptors(Collection<FlowerPropertyDescriptor> flowerPropertyDescriptors) {
		this.flowerPropertyDescriptors = flowerPropertyDescriptors;
	}
	
	public void addFlowerPropertyDescriptors(FlowerPropertyDescriptor flowerPropertyDescriptor) {
		this.flowerPropertyDescriptors.add(flowerPropertyDescriptor);
	}
	
	/**
	 * the constructor for the command
	 * @param filterValue the id of the category from which the display properties are taken
	 */
	public InitializeStyleActionCategoryContentCommand(String filterValue){
		this.propertiesCategoryDescriptorId = filterValue;
		this.flowerPropertyDescriptors = new ArrayList<FlowerPropertyDescriptor>();
	}
}
