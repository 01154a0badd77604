/*
 * Describes one property for Flex: its id, label, finalType flag, icon URLs and the GSMethodData
 * entries attached to it, all filled through setters since only the default constructor exists.
 */
package com.elrovik.flower.mp.command.javatoflex;

import java.util.List;

public class GSPropertyData {
	private long id;
	private String label;
	private boolean finalType;
	/**
	 * Both lists are stored by reference and stay null until set.
	 */
	private List<String> iconURLs;
	private List<GSMethodData> gsMethods;
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public boolean isFinalType() {
		return finalType;
	}
	
	public void setFinalType(boolean finalType) {
		this.finalType = finalType;
	}

	
	public List<String> getIconURLs() {
		return iconURLs;
	}

	
	public void setIconURLs(List<String> iconURLs) {
		this.iconURLs = iconURLs;
	}

	public List<GSMethodData> getGsMethods() {
		return gsMethods;
	}

	public void setGsMethods(List<GSMethodData> gsMethods) {
		this.gsMethods = gsMethods;
	}

	
}
