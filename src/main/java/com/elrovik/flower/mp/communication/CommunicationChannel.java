package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mp.command.flextojava.FlexToJavaCommand;
import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.command.javatoflex.JavaToFlexCompoundCommand;

/**
 * A CommunicationChannel has the job to send a message (command) to the
 * other side (flex or java).
 * <p/> 
 * Added commands are joined in one {@link JavaToFlexCompoundCommand},
 * which is sent by using <code>flushCommands()</code>. If only one command
 * was added, that command is sent without the compound.
 */
public abstract class CommunicationChannel {

	private JavaToFlexCompoundCommand pendingCommand = null;

	private void appendCommand(Object newCommand, boolean retainExisting){
		if (pendingCommand == null)
			pendingCommand = new JavaToFlexCompoundCommand();
		if (retainExisting)
			pendingCommand.appendCommand(0, (AbstractJavaToFlexCommand)newCommand);
		else
			pendingCommand.appendCommand((AbstractJavaToFlexCommand)newCommand);
	}
	
	/**
	 * Adds a command.
	 */
	public void addCommand(Object command) {
		if (command == null)
			return;

		appendCommand(command, false);
	}

	public void flushCommands() {
		if (pendingCommand == null)
			return;

		if (pendingCommand.getCommandsList().size() > 1)
			dispatchCommand(pendingCommand);
		else
			dispatchCommand(pendingCommand.getCommandsList().get(0));
		pendingCommand = null;
	}
	
	protected abstract void dispatchCommand(Object command);

	/**
	 * Adds a command and then flushes it.
	 */
	public void addAndFlush(Object command) {
		appendCommand(command, false);
		flushCommands();
	}
	
	public void appendAndFlush(Object command) {
		appendCommand(command, true);
		flushCommands();
	}

	/**
	 * Executes a command from Flex, then sends the commands it queued. 
	 */
	public void executeFlexCommand(Object command) {
		FlexToJavaCommand cmd = (FlexToJavaCommand)command;
		cmd.setCommunicationChannel(this);
		cmd.executeCommand();
		flushCommands();
	}
}
