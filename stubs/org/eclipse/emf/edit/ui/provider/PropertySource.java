// Stands in for org.eclipse.emf.edit.ui.provider.PropertySource of EMF Edit UI (not served with its dependencies):
// the property sheet's view of an object, through its item property source.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

public class PropertySource implements IPropertySource {

	protected Object object;

	protected IItemPropertySource itemPropertySource;

	public PropertySource(Object object, IItemPropertySource itemPropertySource) {
		this.object = object;
		this.itemPropertySource = itemPropertySource;
	}

	public Object getEditableValue() {
		return itemPropertySource.getEditableValue(object);
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		List<IPropertyDescriptor> result = new ArrayList<IPropertyDescriptor>();
		List<IItemPropertyDescriptor> itemPropertyDescriptors = itemPropertySource.getPropertyDescriptors(object);
		if (itemPropertyDescriptors != null) {
			for (IItemPropertyDescriptor itemPropertyDescriptor : itemPropertyDescriptors) {
				result.add(createPropertyDescriptor(itemPropertyDescriptor));
			}
		}
		return result.toArray(new IPropertyDescriptor[result.size()]);
	}

	protected IPropertyDescriptor createPropertyDescriptor(IItemPropertyDescriptor itemPropertyDescriptor) {
		return new PropertyDescriptor(object, itemPropertyDescriptor);
	}

	public Object getPropertyValue(Object propertyId) {
		return itemPropertySource.getPropertyDescriptor(object, propertyId).getPropertyValue(object);
	}

	public boolean isPropertySet(Object propertyId) {
		return itemPropertySource.getPropertyDescriptor(object, propertyId).isPropertySet(object);
	}

	public void resetPropertyValue(Object propertyId) {
		itemPropertySource.getPropertyDescriptor(object, propertyId).resetPropertyValue(object);
	}

	public void setPropertyValue(Object propertyId, Object value) {
		itemPropertySource.getPropertyDescriptor(object, propertyId).setPropertyValue(object, value);
	}
}
