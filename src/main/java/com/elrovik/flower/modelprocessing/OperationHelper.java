/*
 * Contract for operation handling on a UML class: listing its operations, checking whether an
 * operation may be deleted or moved, and appending removal commands.
 */
package com.elrovik.flower.modelprocessing;

import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Operation;

public interface OperationHelper {

	public List<Operation> getOperations(org.eclipse.uml2.uml.Class op);

	public boolean canDelete(Operation operation);
	
	public boolean canMoveTo(Operation operation,org.eclipse.uml2.uml.Class container);
	
	public void appendRemoveCommand(org.eclipse.uml2.uml.Class parent,Operation startOperation,CompoundCommand cc);

}
