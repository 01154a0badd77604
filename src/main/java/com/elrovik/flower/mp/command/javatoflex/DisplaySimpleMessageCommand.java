/*
 * Carries a title, a message and an icon number for Flex to show as a simple message, with each
 * value set in the constructor and replaceable through its setter before sending.
 */
package com.elrovik.flower.mp.command.javatoflex;

public class DisplaySimpleMessageCommand extends AbstractJavaToFlexCommand {

	
	private String title;
	private String message;
	private int icon;
	
	public DisplaySimpleMessageCommand(String title, String message, int icon) {
		this.title = title;
		this.message = message;
		this.icon = icon;
	}
	
	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public String getMessage() {
		return message;
	}


	public void setMessage(String message) {
		this.message = message;
	}


	public int getIcon() {
		return icon;
	}

	
	public void setIcon(int icon) {
		this.icon = icon;
	}


	
}
