/*
 * Supplies content-assist elements limited to the one metamodel whose id is set on the command.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.ied.GetContentAssistItemsCommand;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerDescriptor;

import java.util.Collections;
import java.util.List;

import org.eclipse.uml2.uml.Element;

public class GetElementsCommand extends GetContentAssistItemsCommand {

	private String metamodelId;

	public String getMetamodelId() {
		return metamodelId;
	}

	public void setMetamodelId(String metamodelId) {
		this.metamodelId = metamodelId;
	}

	public long getElementId() {
		return super.getElementId();
	}

	/**
	 * The uml argument is ignored, so every element gets the metamodel for the stored metamodelId,
	 * in an immutable one-element list.
	 */
	public List<FlowerDescriptor> getMetamodels(Element uml) {
		return Collections.singletonList(((EditingDomainUtil)editingDomain).getMetamodelManager().getMetamodel(metamodelId));
	}
}
