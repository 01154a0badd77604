package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.Collections;

import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Deletes one diagram view through EMF's DeleteCommand. The view comes from elementToDelete when
 * that is set, or else from objectId.
 */
public class DeleteCommandWrapper extends AbstractEMFDiagramCommand {
	
	/**
	 * Used only when elementToDelete is null; the default is 0.
	 */
	public int objectId;
	public View elementToDelete;
    
	public DeleteCommandWrapper() {
	}
	
	/**
	 * Lets the caller supply the domain, the diagram and the view directly instead of going
	 * through ids.
	 */
	public DeleteCommandWrapper(EditingDomain ed, Diagram diagram, View elementToDelete) {
		this.editingDomain = ed;
		this.diagram = diagram;
		this.elementToDelete = elementToDelete;
	}

	public int getObjectId() {
		return objectId;
	}
	
	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}
	
	public View getElementToDelete() {
		return elementToDelete;
	}

	public void setElementToDelete(View elementToDelete) {
		this.elementToDelete = elementToDelete;
	}

	@Override
	public void execute() {
		super.execute();
		// A set elementToDelete wins over objectId, which is then ignored.
		View v = (getElementToDelete() != null) ? getElementToDelete() :((View) EditingDomainUtil.getObject(objectId));
		appendAndExecute(DeleteCommand.create(editingDomain, Collections.singleton(v)));
	}

}
