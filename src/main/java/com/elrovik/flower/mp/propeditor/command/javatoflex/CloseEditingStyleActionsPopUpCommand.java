package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

/**
 * Command that will be sent to the client so that the editing style actions pop-up is closed
 *
 */
public class CloseEditingStyleActionsPopUpCommand extends AbstractJavaToFlexCommand{

	/**
	 * Constructor for command
	 */
	public CloseEditingStyleActionsPopUpCommand(){
	}
}
