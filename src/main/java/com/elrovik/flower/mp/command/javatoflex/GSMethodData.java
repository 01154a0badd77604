/*
 * Holds a label, the getterType and specificType flags and optional extra text for one method
 * entry; GSPropertyData keeps lists of these entries.
 */
package com.elrovik.flower.mp.command.javatoflex;

public class GSMethodData {

	private String label;
	private boolean getterType;
	private boolean specificType;
	private String additionalInfo;
	
	public GSMethodData(String label, boolean getterType,
			boolean specificType, String additionalInfo) {
		super();
		this.label = label;
		this.getterType = getterType;
		this.specificType = specificType;
		this.additionalInfo = additionalInfo;
	}
	
	/**
	 * Leaves additionalInfo null; the four-argument constructor is needed when extra text must be
	 * sent.
	 */
	public GSMethodData(String label, boolean getterType,
			boolean specificType) {
		super();
		this.label = label;
		this.getterType = getterType;
		this.specificType = specificType;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isGetterType() {
		return getterType;
	}

	public void setGetterType(boolean getterType) {
		this.getterType = getterType;
	}

	public boolean isSpecificType() {
		return specificType;
	}

	public void setSpecificType(boolean specificType) {
		this.specificType = specificType;
	}

	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
	
	
	
}
