/*
 * Answers a client request for an action's checked state by evaluating it on the current selection
 * and sending the boolean back in a callback command tagged with callbackId.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;

public class RequestCheckStateFromActionCommand extends InvokeActionCommand2 {
	
	private long callbackId;
	
	public long getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	@Override
	public void executeCommand() {
		// The contribution registered under flowerActionId is cast to FlowerAction2, and its
		// selection mode chooses which selected objects it judges.
		FlowerAction2 action = (FlowerAction2) FlowerContributionRepository.INSTANCE.getContributionIdToContributionMap().get(flowerActionId);
		InvokeFlexCallbackCommand invokeFlexCallbackCommand = new InvokeFlexCallbackCommand(callbackId, action.isChecked(getSelectedObjects(action.getSelectionMode())));
		communicationChannel.addCommand(invokeFlexCallbackCommand);
	}
}
