package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

/**
 * Command that contains information about the update that must be made at the client side
 * 
 */
public class UpdateStyleActionPropertyCommand extends AbstractJavaToFlexCommand{

	//The ID of the Flower Property Descriptor belonging to the style property category
	private String flowerPropertyDescriptorId;

	//the new value of the entity
	private Object newValue;
	
	/**
	 * constructor for command
	 * @param flowerPropertyDescriptorId the id of the updated flower property descriptor
	 * @param newValue the new value that must be assigned to the entity from the view
	 */
	public UpdateStyleActionPropertyCommand(String flowerPropertyDescriptorId, Object newValue){
		this.flowerPropertyDescriptorId = flowerPropertyDescriptorId;
		this.newValue = newValue;
	}
	
	public String getFlowerPropertyDescriptorId() {
		return flowerPropertyDescriptorId;
	}

	public void setFlowerPropertyDescriptorId(String flowerPropertyDescriptorId) {
		this.flowerPropertyDescriptorId = flowerPropertyDescriptorId;
	}

	public Object getNewValue() {
		return newValue;
	}

	public void setNewValue(Object newValue) {
		this.newValue = newValue;
	}
}
