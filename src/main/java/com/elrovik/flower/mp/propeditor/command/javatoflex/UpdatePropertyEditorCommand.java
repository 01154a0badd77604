package com.elrovik.flower.mp.propeditor.command.javatoflex;

/**
 * Command that contains information about the update that must be made at the client side
 * 
 */
public class UpdatePropertyEditorCommand extends AbstractPropertiesSheetCommand{

	//The ID of the Flower Property Descriptor belonging to the properties sheet
	private String flowerPropertyDescriptorId;

	//the new value of the entity
	private Object newValue;
	
	public Object getNewValue() {
		return newValue;
	}

	public void setNewValue(Object newValue) {
		this.newValue = newValue;
	}

	//open the editor
	private Boolean openEditor;
	
	/**
	 * constructor for command
	 * @param propertiesSheetDescriptorId the id of the properties sheet the command applies to
	 * @param flowerPropertyDescriptorId the id of the updated flower property descriptor
	 * @param newValue the new value that must be assigned to the entity from the view
	 */
	public UpdatePropertyEditorCommand(String propertiesSheetDescriptorId, String flowerPropertyDescriptorId, Object newValue){
		super(propertiesSheetDescriptorId);
		this.flowerPropertyDescriptorId = flowerPropertyDescriptorId;
		this.newValue = newValue;
	}
	
	public String getFlowerPropertyDescriptorId() {
		return flowerPropertyDescriptorId;
	}

	public void setFlowerPropertyDescriptorId(String flowerPropertyDescriptorId) {
		this.flowerPropertyDescriptorId = flowerPropertyDescriptorId;
	}

	public Boolean getOpenEditor() {
		return openEditor;
	}

	public void setOpenEditor(Boolean openEditor) {
		this.openEditor = openEditor;
	}
}
