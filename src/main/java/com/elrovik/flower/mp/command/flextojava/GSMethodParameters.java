/*
 * Options shared by every property in one getter/setter generation request.
 * GenerateGSMethodCommand passes the same instance to PropertyHandler.appendPropertyCommands for
 * each property.
 */
package com.elrovik.flower.mp.command.flextojava;

public class GSMethodParameters {

	private boolean addSetterToFinalProperty;

	private int visibilityType;

	private boolean createAsFinal;

	public boolean isAddSetterToFinalProperty() {
		return addSetterToFinalProperty;
	}

	public void setAddSetterToFinalProperty(boolean addSetterToFinalProperty) {
		this.addSetterToFinalProperty = addSetterToFinalProperty;
	}

	public int getVisibilityType() {
		return visibilityType;
	}

	public void setVisibilityType(int visibilityType) {
		this.visibilityType = visibilityType;
	}

	public boolean isCreateAsFinal() {
		return createAsFinal;
	}

	public void setCreateAsFinal(boolean createAsFinal) {
		this.createAsFinal = createAsFinal;
	}
	
}
