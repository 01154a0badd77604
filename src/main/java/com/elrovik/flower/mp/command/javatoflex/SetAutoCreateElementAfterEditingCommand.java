/*
 * Carries the autoCreateElementAfterEditing setting to Flex as a single boolean, set in the
 * constructor or through its setter.
 */
package com.elrovik.flower.mp.command.javatoflex;

public class SetAutoCreateElementAfterEditingCommand extends AbstractJavaToFlexCommand {

	private boolean autoCreateElementAfterEditing;
		
	/**
	 * Uses a get prefix rather than is, unlike the other boolean settings commands.
	 */
	public boolean getAutoCreateElementAfterEditing() {
		return autoCreateElementAfterEditing;
	}


	public void setAutoCreateElementAfterEditing(boolean autoCreateElementAfterEditing) {
		this.autoCreateElementAfterEditing = autoCreateElementAfterEditing;
	}


	public SetAutoCreateElementAfterEditingCommand(boolean autoCreateElementAfterEditing) {
		super();
		this.autoCreateElementAfterEditing = autoCreateElementAfterEditing;
	}

	
	
	
}
