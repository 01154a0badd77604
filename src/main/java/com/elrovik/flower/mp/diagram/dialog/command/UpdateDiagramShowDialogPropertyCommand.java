/*
 * Sets a diagram's flag for showing the new-elements dialog to the boolean sent by the client,
 * using the shared set-property flow.
 */
package com.elrovik.flower.mp.diagram.dialog.command;

import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.ecore.EStructuralFeature;

public class UpdateDiagramShowDialogPropertyCommand extends UpdateDiagramPropertyCommand {
	
	private boolean showDialog;
	
	public boolean getShowDialog() {
		return showDialog;
	}
	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	@Override
	protected Object getNewValue() {
		// Autoboxed to Boolean for use as the SetCommand value.
		return showDialog;
	}
	
	@Override
	protected EStructuralFeature getFeature() {
		return NotationPackage.eINSTANCE.getDiagram_ShowNewElementsDialog();
	}
	
}
