/*
 * A contribution that holds an ordered list of child contributions.
 */
package com.elrovik.flower.mp.contributions;

import java.util.ArrayList;
import java.util.List;

public class FlowerMenuContribution extends FlowerContribution {

	private List<FlowerContribution> subContributions;

	public FlowerMenuContribution() {

	}

	public List<FlowerContribution> getSubContributions() {
		// The list is created lazily, so the getter never returns null. After a null is set, the
		// next call starts a new empty list.
		if (subContributions == null) {
			subContributions = new ArrayList<FlowerContribution>();
		}
		return subContributions;
	}

	public void setSubContributions(List<FlowerContribution> subContributions) {
		this.subContributions = subContributions;
	}

}
