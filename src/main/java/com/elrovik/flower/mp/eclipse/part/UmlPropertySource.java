package com.elrovik.flower.mp.eclipse.part;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.uml2.uml.edit.providers.ElementItemProvider;

public class UmlPropertySource extends PropertySource {

	/**
	 * A list of item descriptors for the stereotype applications of this object.
	 */
	protected List<IItemPropertyDescriptor> stereotypeDescriptors = null;
	
	/**
	 * This creates an instance for object, whose model
	 * description is defined by itemPropertySource.
	 */
	protected UmlPropertySource(Object object, IItemPropertySource itemPropertySource) {
		super(object, itemPropertySource);
	}

	/**
	 * This creates a property descriptor for the itemPropertyDescriptor.
	 */
	protected IPropertyDescriptor createPropertyDescriptor(IItemPropertyDescriptor itemPropertyDescriptor) {
		return new LabelOwner(object, itemPropertyDescriptor);
	}

	/*
	 * javadoc inherited
	 * 
	 * Override to add the stereotype application descriptors if the item property source
	 * is an {@link ElementItemProvider}. 
	 */
	public IPropertyDescriptor[] getPropertyDescriptors() {
		List<IPropertyDescriptor> result = new ArrayList<IPropertyDescriptor>();

		List<IItemPropertyDescriptor> itemPropertyDescriptors = itemPropertySource.getPropertyDescriptors(object);
		if (itemPropertyDescriptors != null) {
			for (IItemPropertyDescriptor descriptor : itemPropertyDescriptors) {
				result.add(createPropertyDescriptor(descriptor));
			}
		}

		if (itemPropertySource instanceof ElementItemProvider) {
			ElementItemProvider elementItemProvider = (ElementItemProvider) itemPropertySource;
			stereotypeDescriptors = elementItemProvider.getStereotypeApplicationPropertyDescriptors(object);
			if (stereotypeDescriptors != null) {
				for (IItemPropertyDescriptor descriptor : stereotypeDescriptors) {
					result.add(createPropertyDescriptor(descriptor));
				}
			}
		}

		return result.toArray(new IPropertyDescriptor [result.size()]);
	}
	
	/**
	 * Returns the element's property descriptor, or else the stereotype application
	 * property descriptor with this id.
	 */
	protected IItemPropertyDescriptor getPropertyDescriptor(Object propertyID) {
		IItemPropertyDescriptor itemPropertyDescriptor = itemPropertySource.getPropertyDescriptor(object, propertyID);

		// if the element property descriptor is found, not searching
		// the stereotype
		if (itemPropertyDescriptor != null)
			return itemPropertyDescriptor;

		if (itemPropertySource instanceof ElementItemProvider) {
			ElementItemProvider elementItemProvider = (ElementItemProvider) itemPropertySource;
			itemPropertyDescriptor = elementItemProvider.getStereotypeApplicationPropertyDescriptor(object, propertyID);
		}
		return itemPropertyDescriptor;
	}

	/**
	 * This returns the value of the property through its descriptor.
	 */
	public Object getPropertyValue(Object propertyID) {
		return getPropertyDescriptor(propertyID).getPropertyValue(object);
	}

	/**
	 * This checks whether the property is set through its descriptor.
	 */
	public boolean isPropertySet(Object propertyID) {
		return getPropertyDescriptor(propertyID).isPropertySet(object);
	}

	/**
	 * This resets the property through its descriptor.
	 */
	public void resetPropertyValue(Object propertyID) {
		getPropertyDescriptor(propertyID).resetPropertyValue(object);
	}

	/**
	 * This sets the property through its descriptor.
	 */
	public void setPropertyValue(Object propertyID, Object value) {
		getPropertyDescriptor(propertyID).setPropertyValue(object, value);
	}
}
