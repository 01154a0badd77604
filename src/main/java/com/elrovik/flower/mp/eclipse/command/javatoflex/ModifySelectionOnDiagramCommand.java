package com.elrovik.flower.mp.eclipse.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

import java.util.List;

/**
 * Used to modify selection in diagram.
 */
public class ModifySelectionOnDiagramCommand extends AbstractJavaToFlexCommand {
	/**
	 * Ids of the views to select on the diagram.
	 */
	public List<Long> viewsId;
	/**
	 * When true the client only clears or resets the selection and does not recreate the views.
	 */
	public boolean justResetIt = false; // should just reset selection and not recreate views and select them
	
	public ModifySelectionOnDiagramCommand(List<Long> viewsId) {
		this.viewsId = viewsId;
	}
	
	public ModifySelectionOnDiagramCommand(List<Long> viewsId, boolean justResetSelectionPlease) {
		this.viewsId = viewsId;
		this.justResetIt = justResetSelectionPlease;
	}
}
