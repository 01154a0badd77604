package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.propeditor.entities.AbstractPropertyEditorDescriptor;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Command that will be sent client so that a properties category will be initialized
 *
 */
public class InitializeCategoryCommand  extends AbstractPropertiesSheetCommand{

	//Flower properties descriptors belonging to the properties category
	private Collection<FlowerPropertyDescriptor> flowerPropertyDescriptors;
	
	//The id of the properties category
	private String propertiesCategoryDescriptorId;

	public InitializeCategoryCommand(String propertiesSheetDescriptorId, String propertiesCategoryDescriptorId) {
		super(propertiesSheetDescriptorId);
		this.flowerPropertyDescriptors = new ArrayList<FlowerPropertyDescriptor>();
		this.propertiesCategoryDescriptorId = propertiesCategoryDescriptorId;
		if (AbstractPropertyEditorDescriptor.toggleState) {
			AbstractPropertiesSheetCommand.stateCounter++;
		}
	}

	/**
	 * Method with help of which a flower property descritpor is added to the list 
	 * of flower property descriptors belonging to the properties category
	 * @param flowerPropertyDescriptor
	 */
	public void addFlowerPropertyDescriptors(FlowerPropertyDescriptor flowerPropertyDescriptor) {
		this.flowerPropertyDescriptors.add(flowerPropertyDescriptor);
	}
	
	public Collection<FlowerPropertyDescriptor> getFlowerPropertyDescriptors() {
		return flowerPropertyDescriptors;
	}

	public void setFlowerPropertyDescriptors(
			Collection<FlowerPropertyDescriptor> flowerPropertyDescriptors) {
		this.flowerPropertyDescriptors = flowerPropertyDescriptors;
	}

	public String getPropertiesCategoryDescriptorId() {
		return propertiesCategoryDescriptorId;
	}

	public void setPropertiesCategoryDescriptorId(
			String propertiesCategoryDescriptorId) {
		this.propertiesCategoryDescriptorId = propertiesCategoryDescriptorId;
	}
}
