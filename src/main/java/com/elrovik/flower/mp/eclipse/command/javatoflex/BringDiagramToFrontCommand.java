/*
 * Carries the id of the diagram to show, read once in the constructor and held in a public field.
 */
package com.elrovik.flower.mp.eclipse.command.javatoflex;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.notation.Diagram;

public class BringDiagramToFrontCommand extends AbstractJavaToFlexCommand {
	public Long diagramId;
	
	/**
	 * 
	 * @param selectedDiagram Diagram to be shown
	 */
	public BringDiagramToFrontCommand(Diagram selectedDiagram) {
		this.diagramId = EditingDomainUtil.getId(selectedDiagram);
	}
}
