/*
 * Carries a diagram's id and the id of its new-elements package to Flex.
 */
package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.notation.Diagram;

/**
 * Show the select package dialog.
 */
public class ShowSelectPackageDialogCommand extends AbstractJavaToFlexCommand {

	private Integer diagramId;
	private long packageId;
	
	public ShowSelectPackageDialogCommand(Diagram diagram) {
		// The long id is narrowed to int before boxing, so only its low 32 bits are kept.
		this.diagramId = (int)EditingDomainUtil.getId(diagram);
		// With no new-elements package, packageId is 0.
		packageId = diagram.getNewElementsPackage() == null ? 0 : EditingDomainUtil.getId(diagram.getNewElementsPackage());
	}
	
	
	
	public Integer getDiagramId() {
		return diagramId;
	}


	
	public void setDiagramId(Integer diagramId) {
		this.diagramId = diagramId;
	}


	public long getPackageId() {
		return packageId;
	}

	
	public void setPackageId(long packageId) {
		this.packageId = packageId;
	}


	
	
}
