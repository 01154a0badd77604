/*
 * Holds a mouse event type and its stage coordinates. They are set in the constructor and can be
 * changed through setters, and the class has no other behaviour.
 */
package com.elrovik.flower.mp.eclipse.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

public class DispatchMouseEventCommand extends AbstractJavaToFlexCommand {

	
	private int eventType;
	/**
	 * The coordinates are stored as given, with no range check.
	 */
	private int stageX;
	private int stageY;

	public DispatchMouseEventCommand(int eventType, int stageX, int stageY) {
		this.eventType = eventType;
		this.stageX = stageX;
		this.stageY = stageY;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public int getStageX() {
		return stageX;
	}

	public void setStageX(int stageX) {
		this.stageX = stageX;
	}

	public int getStageY() {
		return stageY;
	}

	public void setStageY(int stageY) {
		this.stageY = stageY;
	}

}
