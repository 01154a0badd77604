/*
 * Holds a list of contribution actions behind a getter and a setter, storing and returning the
 * same list reference it was given.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.List;

import com.elrovik.flower.mp.eclipse.navigator.action.ContributionAction;

public class ActionHolder {

	private List<ContributionAction> actions;

	public List<ContributionAction> getActions() {
		return actions;
	}

	public void setActions(List<ContributionAction> actions) {
		this.actions = actions;
	}

}
