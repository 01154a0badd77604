/*
 * Carries a toolbar position string and size to Flex; neither value is checked here, so any
 * string, including null, and any int pass through.
 */
package com.elrovik.flower.mp.command.javatoflex;

public class SetToolbarSizeAndPositionCommand extends AbstractJavaToFlexCommand {

	private String position;
	
	private int size;
	
	
	public String getPosition() {
		return position;
	}

	
	public void setPosition(String position) {
		this.position = position;
	}

	
	public int getSize() {
		return size;
	}

	
	public void setSize(int size) {
		this.size = size;
	}

	
	public SetToolbarSizeAndPositionCommand(String position, int size) {
		super();
		this.position = position;
		this.size = size;
	}
	
}
