/*
 * Adapts NumberStyleValue model objects for EMF editing views. It appends a Value property entry
 * to the inherited style value descriptors, supplies an icon and a label showing the value, and
 * refreshes labels for feature ID 0. All keys come from a static string table built once at class
 * load; each entry is decoded with the same five-key XOR scheme, using keys specific to this
 * class. Descriptors are created on the first request and cached for later calls.
 */
package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.NumberStyleValue;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.elrovik.flower.mp.notation.NumberStyleValue} object.
 */
public class NumberStyleValueItemProvider extends StyleValueItemProvider
	implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public NumberStyleValueItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass call creates the list and fills in the inherited entries first. The Value
		// entry is appended after them, and only on the first call, since later calls return the
		// cached list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 */
	protected void addValuePropertyDescriptor(Object object) {
		// Settable, single-line and unsorted, shown with the real-number value image and with no
		// category or filters. The display name is entry 2, and the description uses the pattern
		// at entry 3 with entries 2 and 0 as substitutions.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(stringTable[2]),
				 getString(stringTable[3], stringTable[2], stringTable[0]),
				 NotationPackage.Literals.NUMBER_STYLE_VALUE__VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the icon of the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		// Entry 1 of the table is the icon key.
		return overlayImage(object, getResourceLocator().getImage(stringTable[1]));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		NumberStyleValue numberStyleValue = (NumberStyleValue)object;
		// No null or empty check is made. The type label, one space and whatever getValue returns
		// are always joined by string concatenation, so a value that prints as 1.5 gives the label
		// followed by " 1.5".
		return getString(stringTable[0]) + " " + numberStyleValue.getValue(); //$NON-NLS-1$
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the notification is dispatched.
		updateChildren(notification);

		// Feature ID 0 relative to NumberStyleValue triggers a label-only refresh of the notifier
		// and stops there. All other features fall through to the superclass.
		switch (notification.getFeatureID(NumberStyleValue.class)) {
			case 0:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * Four entries, filled by the static initializer below and read by index throughout the class.
	 */
	private static final String[] stringTable;

	// XOR-decodes each entry of the string table
	static {
		String[] table = new String[4];
		{
			char[] encoded = "".toCharArray();
			int count = encoded.length;
			// Keys cycle by position modulo 5 through 111, 100, 110, 31 and 59. Position 4 takes
			// the default branch with key 59, and position 5 wraps back to 111.
			for (int i = 0; count > i; i++) {
				char[] cArray = encoded;
				int n = i;
				char c = cArray[n];
				int k;
				switch (i % 5) {
					case 0:
						k = 111;
						break;

					case 1:
						k = 100;
						break;

					case 2:
						k = 110;
						break;

					case 3:
						k = 31;
						break;

					default:
						k = 59;
						break;
				}
				cArray[n] = (char) (c ^ k);
			}
			String decoded = new String(encoded);
			// Interning lets this entry share one instance with any equal string.
			String interned = decoded.intern();
			table[0] = interned;
		}
		{
			char[] encoded = "".toCharArray();
			int count = encoded.length;
			for (int i = 0; count > i; i++) {
				char[] cArray = encoded;
				int n = i;
				char c = cArray[n];
				int k;
				switch (i % 5) {
					case 0:
						k = 111;
						break;

					case 1:
						k = 100;
						break;

					case 2:
						k = 110;
						break;

					case 3:
						k = 31;
						break;

					default:
						k = 59;
						break;
				}
				cArray[n] = (char) (c ^ k);
			}
			String decoded = new String(encoded);
			String interned = decoded.intern();
			table[1] = interned;
		}
		{
			char[] encoded = "".toCharArray();
			int count = encoded.length;
			for (int i = 0; count > i; i++) {
				char[] cArray = encoded;
				int n = i;
				char c = cArray[n];
				int k;
				switch (i % 5) {
					case 0:
						k = 111;
						break;

					case 1:
						k = 100;
						break;

					case 2:
						k = 110;
						break;

					case 3:
						k = 31;
						break;

					default:
						k = 59;
						break;
				}
				cArray[n] = (char) (c ^ k);
			}
			String decoded = new String(encoded);
			String interned = decoded.intern();
			table[2] = interned;
		}
		{
			char[] encoded = "".toCharArray();
			int count = encoded.length;
			for (int i = 0; count > i; i++) {
				char[] cArray = encoded;
				int n = i;
				char c = cArray[n];
				int k;
				switch (i % 5) {
					case 0:
						k = 111;
						break;

					case 1:
						k = 100;
						break;

					case 2:
						k = 110;
						break;

					case 3:
						k = 31;
						break;

					default:
						k = 59;
						break;
				}
				cArray[n] = (char) (c ^ k);
			}
			String decoded = new String(encoded);
			String interned = decoded.intern();
			table[3] = interned;
		}
		// Assigned only after all four entries are decoded, so readers never see a partly filled
		// table.
		stringTable = table;
	}
}
