/*
 * Names the tab the client should select, with a flag saying whether the property editor is
 * already initialized. The one-argument constructor leaves that flag at its default of false.
 */
package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

public class SelectTabCommand extends AbstractJavaToFlexCommand {
	private String tabName;
	
	public SelectTabCommand(String tabName) {
		this.tabName = tabName;
	}

	/**
	 * Declared between the two constructors. It stays false unless the two-argument constructor or
	 * the setter sets it.
	 */
	private boolean propEditorInitialized;
	
	public SelectTabCommand(String tabName, boolean propEditorInitialized) {
		this.tabName = tabName;
		this.propEditorInitialized = propEditorInitialized;
	}
	
	/**
	 * @return the name of the tab
	 */
	public String getTabName() {
		return tabName;
	}
	
	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	public boolean isPropEditorInitialized() {
		return propEditorInitialized;
	}

	public void setPropEditorInitialized(boolean propEditorInitialized) {
		this.propEditorInitialized = propEditorInitialized;
	}
}
