/*
 * Carries a property descriptor id, a new value and extra info, and hands all three unchanged to
 * the editor context's updateFlowerPropertyValue when executed.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class UpdateFlowerPropertyValue extends PropertiesEditorFlextoJavaCommand {
	private String flowerPropertyDescriptorId;
	private Object newValue;
	/**
	 * Passed along untouched; nothing here reads or checks it.
	 */
	private Object additionalInfo;
	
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
	
	public Object getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	
	@Override
	public void executeCommand() {
		// Any of the three may still be null if its setter was never called.
		getPropertiesEditorController().updateFlowerPropertyValue(flowerPropertyDescriptorId, newValue, additionalInfo);
	}
}
