/*
 * Moves a view to a new index inside its current container with an EMF MoveCommand run through
 * appendAndExecute. setObjectId resolves the view as soon as it is called, so the object must
 * exist at that point. newIndex may be set before or after the id, as long as both are set before
 * execute.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.edit.command.MoveCommand;

public class MoveCommandWrapper extends AbstractEMFDiagramCommand{
	
	private View view;
	private int newIndex;
	private int objectId;

	public int getNewIndex() {
		return newIndex;
	}
	
	public void setNewIndex(int newIndex) {
		this.newIndex = newIndex;
	}
	
	public int getObjectId() {
		return objectId;
	}
	
	public void setObjectId(int objectId) {
		this.objectId = objectId;
		view = (View)EditingDomainUtil.getObjectById(objectId);
	}
	
	@Override
	public void execute(){
		// The container and feature are both taken from the view itself, so the view stays in the
		// same list and only its position changes.
		appendAndExecute(MoveCommand.create(editingDomain, view.eContainer(), view.eContainmentFeature(), view, newIndex));
	}
}
