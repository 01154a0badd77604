/*
 * Per-property part of a getter/setter generation request: the model id of one property and flags
 * choosing which getters and setters to create. GenerateGSMethodCommand resolves propertyId and
 * hands each instance, together with the shared GSMethodParameters, to
 * PropertyHandler.appendPropertyCommands.
 */
package com.elrovik.flower.mp.command.flextojava;

public class GSPropertyParameters {

	/**
	 * Resolved through EditingDomainUtil.getEObject and must name a UML Property.
	 */
	private long propertyId;

	private boolean createGetter;
	
	private boolean createSetter;
	
	private boolean createSpecificGetter;
	
	private boolean createSpecificSetter;

	public long getPropertyId() {
		return propertyId;
	}

	public void setPropertyId(long propertyToGenerateId) {
		this.propertyId = propertyToGenerateId;
	}

	public boolean isCreateGetter() {
		return createGetter;
	}

	public void setCreateGetter(boolean createGetter) {
		this.createGetter = createGetter;
	}

	public boolean isCreateSetter() {
		return createSetter;
	}

	public void setCreateSetter(boolean createSetter) {
		this.createSetter = createSetter;
	}

	public boolean isCreateSpecificGetter() {
		return createSpecificGetter;
	}

	public void setCreateSpecificGetter(boolean createSpecificGetter) {
		this.createSpecificGetter = createSpecificGetter;
	}

	public boolean isCreateSpecificSetter() {
		return createSpecificSetter;
	}

	public void setCreateSpecificSetter(boolean createSpecificSetter) {
		this.createSpecificSetter = createSpecificSetter;
	}
	
}
