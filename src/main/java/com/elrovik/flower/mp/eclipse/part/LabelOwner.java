package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.ui.provider.PropertyDescriptor;

/**
 * The descriptor of a property of a {@link UmlPropertySource}, for the property sheet.
 */
class LabelOwner extends PropertyDescriptor {

	/**
	 * Adds nothing to PropertyDescriptor; it only gives the sheet's descriptors a type of their
	 * own.
	 */
	LabelOwner(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		super(object, itemPropertyDescriptor);
	}
}
