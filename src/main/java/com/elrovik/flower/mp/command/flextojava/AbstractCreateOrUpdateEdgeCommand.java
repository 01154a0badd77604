/*
 * Runs the inherited compound execution, then copies the editing domain into its own domain field.
 */
package com.elrovik.flower.mp.command.flextojava;

import org.eclipse.emf.edit.domain.EditingDomain;

public class AbstractCreateOrUpdateEdgeCommand extends AbstractEMFDiagramCommand {

	EditingDomain domain;
	
	@Override
	public void execute() {
		super.execute();
		domain = editingDomain;
	}
}
