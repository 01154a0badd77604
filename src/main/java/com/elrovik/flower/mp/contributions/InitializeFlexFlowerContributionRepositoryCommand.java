/*
 * A Java-to-Flex command that carries the contribution list and an inheritance map to the Flex
 * side. The map is given as a list of integer lists.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

import java.util.List;

/**
 * Command that puts all flower contribution from java to flex.
 */
public class InitializeFlexFlowerContributionRepositoryCommand extends AbstractJavaToFlexCommand {

	private List<FlowerContribution> contributions;
	private List<List<Integer>> inheritanceMap;

	public List<FlowerContribution> getContributions() {
		return contributions;
	}

	public void setContributions(List<FlowerContribution> contributions) {
		this.contributions = contributions;
	}

	
	public List<List<Integer>> getInheritanceMap() {
		return inheritanceMap;
	}

	public void setInheritanceMap(List<List<Integer>> inheritanceMap) {
		this.inheritanceMap = inheritanceMap;
	}

	/**
	 * Both lists are stored as given, not copied, so later changes made by the caller are seen by
	 * the command.
	 */
	public InitializeFlexFlowerContributionRepositoryCommand(List<FlowerContribution> contributions, List<List<Integer>> inheritanceMap) {
		this.contributions = contributions;
		this.inheritanceMap = inheritanceMap;
	}
	
	

}
