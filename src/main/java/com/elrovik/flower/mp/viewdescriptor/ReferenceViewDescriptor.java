/*
 * Binds views of one type to an EReference and a property name, and gives each view a
 * ViewDescriptorAdapter built from those two values.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.ecore.EReference;

public class ReferenceViewDescriptor extends BaseViewDescriptor implements ViewDescriptor {
	private EReference reference;
	private String propertyName;

	public ReferenceViewDescriptor(String viewType, int nestingLevel, EReference reference, String propertyName) {
		super(viewType, nestingLevel);
		this.reference = reference;
		this.propertyName = propertyName;
	}

	@Override
	public ElementStyleAdapter createNotifyAdapter(View view) {
		// The adapter gets the reference held at this moment, so a later setReference affects only
		// adapters created after it.
		ElementStyleAdapter result = new ViewDescriptorAdapter(reference, propertyName);
		result.setView(view);
		return result;
	}

	public EReference getReference() {
		return reference;
	}

	public void setReference(EReference reference) {
		this.reference = reference;
	}

	/**
	 * Whether the elements shown by views of this descriptor are visible when no style says otherwise.
	 */
	protected boolean isVisible() {
		// Always true here; subclasses override it to change the default.
		return true;
	}
	
	
}
