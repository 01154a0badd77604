/*
 * Selects, in the navigator, the model object whose id is endRelationId. The lookup and the
 * selection are queued on the workbench display thread, so executeCommand returns before they
 * happen.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.flextojava.AbstractSimpleDiagramCommand;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

public class SelectInNavigatorCommand extends AbstractSimpleDiagramCommand {

	private Integer endRelationId;

	public Integer getEndRelationId() {
		return endRelationId;
	}

	public void setEndRelationId(Integer endRelationId) {
		this.endRelationId = endRelationId;
	}

	@Override
	public void executeCommand() {
		// endRelationId is read when the runnable runs, not when it is queued. A null id fails
		// there on unboxing.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

			@Override
			public void run() {
				Object obj = EditingDomainUtil.getObjectById(endRelationId.intValue());
				FlowerDiagramEditor.selectInNavigator(new StructuredSelection(obj));
			}
		});
	}
}
