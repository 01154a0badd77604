/*
 * Label view details for a connector that also record whether each end is navigable and a type
 * string per end. Unlike its siblings, the constructor assigns label directly instead of passing
 * it to the superclass constructor.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;

public class LabelViewDetailsWithNavigability extends LabelViewDetails {
	
	public boolean navigableSource;
	public boolean navigableDest;
	public String sourceEndType;
	public String targetEndType;
	
	public LabelViewDetailsWithNavigability(String label, boolean navigableSource, boolean navigableDest, String sourceEndType, String targetEndType) {
		this.label = label;
		this.navigableSource = navigableSource;
		this.navigableDest = navigableDest;
		this.sourceEndType = sourceEndType;
		this.targetEndType = targetEndType;
	}
}
