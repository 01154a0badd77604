/*
 * Label view details that also carry an icon string for a diagram node, set by the constructor.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;

public class DiagramNodeViewDetails extends LabelViewDetails {

	public String diagramIcon;

	public DiagramNodeViewDetails(String label, String diagramIcon){
		super(label);
		this.diagramIcon = diagramIcon; 
	}
}
