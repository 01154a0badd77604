/*
 * Carries a class label and the GSPropertyData entries for that class to Flex, which uses them to
 * open a window.
 */
package com.elrovik.flower.mp.command.javatoflex;

import java.util.List;

public class OpenGSMethodsWindowCommand extends AbstractJavaToFlexCommand {

	private String classLabel;
	/**
	 * Null is accepted and kept; nothing here checks or copies the list.
	 */
	private List<GSPropertyData> propertiesData;
	
	public OpenGSMethodsWindowCommand(String classLabel,
			List<GSPropertyData> propertiesData) {
		super();
		this.classLabel = classLabel;
		this.propertiesData = propertiesData;
	}

	public String getClassLabel() {
		return classLabel;
	}

	public void setClassLabel(String classLabel) {
		this.classLabel = classLabel;
	}

	public List<GSPropertyData> getPropertiesData() {
		return propertiesData;
	}

	public void setPropertiesData(List<GSPropertyData> propertiesData) {
		this.propertiesData = propertiesData;
	}

	
	
}
