/*
 * A generalization view descriptor that records the DescriptorSet that created it and, when
 * registered, lists its own view type under another descriptor.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.GeneralizationViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

class NestedClassDescriptor extends GeneralizationViewDescriptor {

	NestedClassDescriptor(DescriptorSet owner, String viewType1, EClass parentType, int nestedLevel, Class modelElementType) {
		super(viewType1, parentType, nestedLevel, modelElementType);
		this.owner = owner;
	}

	final DescriptorSet owner;
	
	private static final String _name = "";

	public void onRegister() {
		// The descriptor looked up by _name must already be in the registry; otherwise
		// getDescriptor's result is dereferenced here.
		ViewDescriptorRegistry.getInstance().getDescriptor(_name).getNestedViewTypes().add(getViewType());
	}
	
}
