/*
 * Common base for flower contributions. It holds identity, display and grouping data and orders
 * contributions by their sort index.
 */
package com.elrovik.flower.mp.contributions;

public abstract class FlowerContribution implements Comparable<FlowerContribution> {	
	
	protected String contributionId;
	
	protected String label;
	
	protected String image;

	protected String group; 
	
	protected int sortIndex;
	
	{
		// This runs for every instance before any constructor body, so each subclass defaults to
		// its own fully qualified class name as id.
		contributionId = getClass().getName();
	}	

	public String getContributionId() {
		return contributionId;
	}
	
	public void setContributionId(String contributionId) {
		this.contributionId = contributionId;
	}
			
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getImage() {
		return image;
	}
	
	public void setImage(String image) {
		this.image = image;
	}	
	
	public String getGroup() {		
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}
	
	public int getSortIndex() {
		return sortIndex;
	}
	
	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}
	
	/**
	 * Sorts in ascending order. With sort indexes 3 and 5 the result is -2, so the first comes
	 * first. Unset indexes default to 0 and compare as equal.
	 */
	public int compareTo(FlowerContribution contribution) {
		return this.sortIndex - contribution.sortIndex;
	}
	
	public FlowerContribution() {
		
	}
	
}
