package com.elrovik.emf.compare.match.metamodel.provider;

import com.elrovik.emf.compare.match.metamodel.Diff;
import com.elrovik.emf.compare.match.metamodel.MatchPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.elrovik.emf.compare.match.metamodel.Diff} object.
 */
public class DiffItemProvider extends ItemProviderAdapter
		implements
        IEditingDomainItemProvider,
			IStructuredItemContentProvider,
			ITreeItemContentProvider,
			IItemLabelProvider,
			IItemPropertySource {
	/**
	 * Resource keys, stored XOR-encoded.
	 */
	private static final String[] STRINGS = { decode(""), decode(""),
			decode(""), decode(""), decode(""), decode("") };

	/**
	 * Reverses the XOR encoding of a resource key.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 71;
				break;
			case 1:
				key = 117;
				break;
			case 2:
				key = 77;
				break;
			case 3:
				key = 23;
				break;
			default:
				key = 43;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * This constructs an instance from a factory.
	 */
	public DiffItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (MatchEditPlugin.bypassMode != 0) {
			return itemPropertyDescriptors;
		}
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addFirstPropertyDescriptor(object);
			addSecondPropertyDescriptor(object);
			addThirdPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the {@link MatchPackage#ELEMENT__LOCATION} feature.
	 */
	protected void addFirstPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[1]),
				 getString(STRINGS[0],STRINGS[1],STRINGS[2]), 
				 MatchPackage.ELEMENT__LOCATION,
				 true,
                         false,
                         true,
                         null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the {@link MatchPackage#DIFF__REQUIRED} feature.
	 */
	protected void addSecondPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(STRINGS[5]),
				 getString(STRINGS[0],STRINGS[5],STRINGS[2]), 
				 MatchPackage.DIFF__REQUIRED,
				 true,
                         false,
                         false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                         null, null));
	}

	/**
	 * This adds a property descriptor for the {@link MatchPackage#ELEMENT__KIND} feature.
	 */
	protected void addThirdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
                        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
                                 getString(STRINGS[3]),
                            getString(STRINGS[0],STRINGS[3],STRINGS[2]), 
				 MatchPackage.ELEMENT__KIND,
				 true,
                         false,
                         false,
                         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                         null, null));
	}

	/**
	 * This returns the image for the adapted object.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(STRINGS[4]));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		Diff diff = (Diff)object;
		return getString(STRINGS[2]) + " " + diff.getLabel();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		if (MatchEditPlugin.bypassMode != 0) {
			return;
		}

		switch (notification.getFeatureID(Diff.class)) {
			case 1:
			case 2:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return MatchEditPlugin.INSTANCE;
	}
}
