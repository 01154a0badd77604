/*
 * A reference view descriptor that records its owning DescriptorSet and overrides isVisible.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EReference;

import com.elrovik.flower.mp.viewdescriptor.ReferenceViewDescriptor;

class ReferenceDescriptor extends ReferenceViewDescriptor {

	ReferenceDescriptor(DescriptorSet owner, String viewType1, int nestedLevel, EReference modelElementFeature, String nestedElementViewType) {
		super(viewType1, nestedLevel, modelElementFeature, nestedElementViewType);
		this.owner = owner;
	}

	final DescriptorSet owner;

	@Override
	protected boolean isVisible() {
		// Visibility does not depend on any state; this descriptor always reports itself visible.
		return true;
	}

	
}
