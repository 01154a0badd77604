package com.elrovik.flower.mp.notation.provider;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * This is the item provider adapter for a StyleValue object.
 */
public class StyleValueItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,	
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	private static final String[] stringTable;
	// decodes the XOR-masked string table
	static {
		String[] array = new String[2];
		char[] value = "".toCharArray();
		for (int i = 0; i < value.length; i++) { char key; switch (i % 5) { case 0: key = '}';break; case 1: key = '-';break; case 2: key = 'b';break; case 3: key = 'j';break; default: key = 'I';} value[i] = (char) (key ^ value[i]);}
		array[0] = new String(value).intern();
		value = "".toCharArray();
		for (int i = 0; i < value.length; i++) { char key; switch (i % 5) { case 0: key = '}';break; case 1: key = '-';break; case 2: key = 'b';break; case 3: key = 'j';break; default: key = 'I';} value[i] = (char) (key ^ value[i]);}
		array[1] = new String(value).intern();
		stringTable = array;
	}
	/**
	 * This constructs an instance from a factory.
	 */
	public StyleValueItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if(!ViewItemProvider.initialized && itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the image for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(stringTable[1]));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		return getString(stringTable[0]);
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return NotationEditPlugin.INSTANCE;
	}

}
