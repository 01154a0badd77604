/*
 * A reference view descriptor that records its owning DescriptorSet and adds one extra nested view
 * type to those the base creates.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EReference;

import com.elrovik.flower.mp.viewdescriptor.ReferenceViewDescriptor;

class NestedReferenceDescriptor extends ReferenceViewDescriptor {

	NestedReferenceDescriptor(DescriptorSet owner, String viewType1, int nestedLevel, EReference modelElementFeature, String nestedElementViewType) {
		super(viewType1, nestedLevel, modelElementFeature, nestedElementViewType);
		this.owner = owner;
	}

	final DescriptorSet owner;
	
	private static final String nestedTypeName = "";

	@Override
	public void createNestedViewTypes() {
		// The base list is created first, so nestedTypeName is appended after the inherited
		// entries.
		super.createNestedViewTypes();
		getNestedViewTypes().add(nestedTypeName);
	}

}
