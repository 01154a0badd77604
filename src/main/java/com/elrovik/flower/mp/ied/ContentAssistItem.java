package com.elrovik.flower.mp.ied;

import java.util.List;

/**
 * One item of a content assisttable of a feature of an element
 */
public class ContentAssistItem {
	/**
	 * The XMI ID of the element proposed by the content assist
	 */
	private String xmiId;
	/**
	 * The string that will be displayed as the main string of the item.
	 */
	private String mainString;
	/**
	 * The string that will be displayed as an extra information about the main string.
	 */
	private String extraString;
	/**
	 * The string that will be displayed as the item in the in-place editor.
	 */
	private String inplaceEditorString; 
	/**
	 * The list with URLs of the icons of the item
	 */
	private List<String> iconURLs;
	
	public String getXmiId() {
		return xmiId;
	}
	
	public void setXmiId(String xmiId) {
		this.xmiId = xmiId;
	}
	
	public String getMainString() {
		return mainString;
	}
	
	public void setMainString(String mainString) {
		this.mainString = mainString;
	}
	
	public String getExtraString() {
		return extraString;
	}
	
	public void setExtraString(String extraString) {
		this.extraString = extraString;
	}
	
	public String getInplaceEditorString() {
		return inplaceEditorString;
	}
	
	public void setInplaceEditorString(String inplaceEditorString) {
		this.inplaceEditorString = inplaceEditorString;
	}
	
	public List<String> getIconURLs() {
		return iconURLs;
	}
	
	public void setIconURLs(List<String> iconURLs) {
		this.iconURLs = iconURLs;
	}
}
