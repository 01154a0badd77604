/*
 * Runs a list of commands received together as one diagram command. Each element that is an
 * AbstractEMFDiagramCommand gets this command's editing domain and diagram, then is appended and
 * executed in list order; other commands are skipped. The compound takes the first command's
 * label.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.command.MergeableCommand;

import java.util.List;

import org.eclipse.emf.common.command.Command;

public class FlexToJavaCompoundCommand extends AbstractEMFDiagramCommand implements MergeableCommand{

	private boolean mergeWithPreviousCommand;

	private List<Command> commandsList;
	
	public boolean isMergeWithPreviousCommand() {
		return mergeWithPreviousCommand;
	}

	public void setMergeWithPreviousCommand(boolean mergeWithPreviousCommand) {
		this.mergeWithPreviousCommand = mergeWithPreviousCommand;
	}

	public List<Command> getCommandsList() {
		return commandsList;
	}

	public void setCommandsList(List<Command> commandsList) {
		this.commandsList = commandsList;
	}

	@Override
	public void execute() {
		super.execute();
		for (Command command : commandsList) {
			if(skipChecks || command instanceof AbstractEMFDiagramCommand){
				AbstractEMFDiagramCommand abstractEMFDiagramCommand = (AbstractEMFDiagramCommand) command;
				// Domain and diagram are copied before appendAndExecute so each child runs against
				// the same model and diagram as the compound.
				abstractEMFDiagramCommand.setEditingDomain(getEditingDomain());
				abstractEMFDiagramCommand.setDiagram(getDiagram());
				appendAndExecute(abstractEMFDiagramCommand);
			}
		}
		// The label comes from the first element even when that element was skipped above; an
		// empty list leaves the label unchanged.
		if(skipChecks || commandsList != null && commandsList.size()>0){
			setLabel(commandsList.get(0).getLabel());
		}
	}
}
