package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

/**
 *Abstract class that will be used as super class for the commands dealing with a properties sheet
 */
public class AbstractPropertiesSheetCommand extends AbstractJavaToFlexCommand {
	//the id of the properties sheet the commands applies to
	private String propertiesSheetDescriptorId;

	//shared counter, incremented by subclasses while AbstractPropertyEditorDescriptor.toggleState is set
	public static int stateCounter;

	public AbstractPropertiesSheetCommand(String propertiesSheetDescriptorId){
		this.propertiesSheetDescriptorId = propertiesSheetDescriptorId;
	}

	public String getPropertiesSheetDescriptorId() {
		return propertiesSheetDescriptorId;
	}

	public void setPropertiesSheetDescriptorId(String propertiesSheetDescriptorId) {
		this.propertiesSheetDescriptorId = propertiesSheetDescriptorId;
	}
}
