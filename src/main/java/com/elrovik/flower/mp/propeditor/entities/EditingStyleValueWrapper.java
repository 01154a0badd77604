package com.elrovik.flower.mp.propeditor.entities;

import com.elrovik.flower.mp.preferences.StyleActionEntry;

/**
 * EditingStyleValueWrapper
 * This class represents the style action for which an aciton was enabled 
 * and the value to be sent to the server side (e.g. the value that the style property will 
 * have when the style action is enabled).
 * 
 */
public class EditingStyleValueWrapper {
	//The style action for which this value is returned
	private StyleActionEntry styleAction;

	//The value of the style property for which this entity contains styleAction info
	private Object value;
	
	//Specify if the value of the style property will be used in the style action
	private boolean useStyleInAction;
	
	public Object getValue() {
		return value;
	}
	
	public void setValue(Object value) {
		this.value = value;
	}
	
	public boolean isUseStyleInAction() {
		return useStyleInAction;
	}
	
	public void setUseStyleInAction(boolean useStyleInAction) {
		this.useStyleInAction = useStyleInAction;
	}
	
	public StyleActionEntry getStyleAction() {
		return styleAction;
	}
	
	public void setStyleAction(StyleActionEntry styleAction) {
		this.styleAction = styleAction;
	}
	
	/**
	 * Default constructor
	 */
	public EditingStyleValueWrapper() {
	}
	
	/**
	 * Constructor for the class
	 * 
	 * @param styleAction - the style action for which the value, available in the wrapper, must be returned
	 * @param value - the value of the style property in the style action
	 * @param useStyleInAction - whether the value of the style property will be used in the style action
	 */
	public EditingStyleValueWrapper(StyleActionEntry styleAction, Object value, Boolean useStyleInAction) {
		this.styleAction = styleAction;
		this.value = value;
		this.useStyleInAction = useStyleInAction;
	}
}
