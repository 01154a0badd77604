/*
 * Supplies content-assist elements for a diagram. It keeps only elements whose view type the
 * diagram can nest, and it reports the metamodel of the active editor.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.ied.GetContentAssistItemsCommand;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.CommandDispatcher;
import com.elrovik.flower.modelprocessing.EditorDescriptor;

import java.util.Collections;
import java.util.List;

import org.eclipse.uml2.uml.Element;

public class GetDiagramRelatedElementsCommand extends GetContentAssistItemsCommand {

	/**
	 * These are the values meant for the type property.
	 */
	public static final int TYPE_ELEMENTS = 0;
	public static final int USE_CASE_ELEMENTS = 1;
	public static final int ACTIVITY_ELEMENTS = 2;
	public static final int SEQUENCE_ELEMENTS = 3;

	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getElementId() {
		return super.getElementId();
	}

	/**
	 * Maps the element's EClass to its registered view descriptor and accepts the element when
	 * that view type is among the diagram's nested view types. It assumes editingDomain is an
	 * EditingDomainUtil and that a descriptor is registered for the EClass.
	 */
	public boolean canBeUsed(Element uml) {
		String viewType = ((EditingDomainUtil)editingDomain).getMetamodelManager().getViewDescriptors().get(uml.eClass()).getViewType();
		return diagram.getViewDescriptor().getNestedViewTypes().contains(viewType);
	}

	/**
	 * The argument is ignored. The single metamodel comes from the id in CommandDispatcher's
	 * static editor descriptor, and it is returned as an immutable one-element list.
	 */
	public List<FlowerDescriptor> getMetamodels(Element uml) {
		return Collections.singletonList(
				((EditingDomainUtil)editingDomain).getMetamodelManager().getMetamodel(((EditorDescriptor)CommandDispatcher.editorDescriptor).getMetamodelId()));
	}
}
