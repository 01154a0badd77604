// Stands in for org.eclipse.emf.edit.ui.provider.PropertyDescriptor of EMF Edit UI (not served with its dependencies):
// a property sheet descriptor on an item property descriptor, editing values as text or as a choice.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class PropertyDescriptor extends org.eclipse.ui.views.properties.PropertyDescriptor {

	protected Object object;

	protected IItemPropertyDescriptor itemPropertyDescriptor;

	public PropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		super(itemPropertyDescriptor.getId(object), itemPropertyDescriptor.getDisplayName(object));
		this.object = object;
		this.itemPropertyDescriptor = itemPropertyDescriptor;
		setCategory(itemPropertyDescriptor.getCategory(object));
		setDescription(itemPropertyDescriptor.getDescription(object));
		setFilterFlags(itemPropertyDescriptor.getFilterFlags(object));
		final IItemLabelProvider itemLabelProvider = itemPropertyDescriptor.getLabelProvider(object);
		setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return itemLabelProvider.getText(element);
			}

			public Image getImage(Object element) {
				return ExtendedImageRegistry.getInstance().getImage(itemLabelProvider.getImage(element));
			}
		});
	}

	/**
	 * A combo box over the choice of values, a text field for single data type values, else none.
	 */
	public CellEditor createPropertyEditor(Composite composite) {
		if (!itemPropertyDescriptor.canSetProperty(object)) {
			return null;
		}
		Collection<?> choices = itemPropertyDescriptor.getChoiceOfValues(object);
		Object feature = itemPropertyDescriptor.getFeature(object);
		if (choices != null && !itemPropertyDescriptor.isMany(object)) {
			final List<Object> values = new ArrayList<Object>(choices);
			List<String> labels = new ArrayList<String>();
			for (Object value : values) {
				labels.add(itemPropertyDescriptor.getLabelProvider(object).getText(value));
			}
			return new ComboBoxCellEditor(composite, labels.toArray(new String[labels.size()]), SWT.READ_ONLY) {
				protected Object doGetValue() {
					int index = (Integer) super.doGetValue();
					return index < 0 ? null : values.get(index);
				}

				protected void doSetValue(Object value) {
					super.doSetValue(values.indexOf(value));
				}
			};
		} else if (feature instanceof EAttribute && !itemPropertyDescriptor.isMany(object)) {
			final EDataType type = ((EAttribute) feature).getEAttributeType();
			return new TextCellEditor(composite) {
				protected Object doGetValue() {
					// Text that the data type cannot parse goes to EcoreUtil.createFromString
					// unchecked here, while EMF Edit UI's data type cell editor validates the text
					// first and marks bad input invalid.
					return EcoreUtil.createFromString(type, (String) super.doGetValue());
				}

				protected void doSetValue(Object value) {
					super.doSetValue(value == null ? "" : EcoreUtil.convertToString(type, value));
				}
			};
		}
		// Many-valued features get no cell editor in this stub, unlike EMF Edit UI, which edits
		// them in a dialog listing their values.
		return null;
	}
}
