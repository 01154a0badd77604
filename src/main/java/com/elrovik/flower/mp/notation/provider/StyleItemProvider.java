/*
 * Adapts Style model objects for EMF-based editors by supplying property descriptors, a label and
 * change notifications. getPropertyDescriptors builds and caches three editable descriptors, each
 * through createItemPropertyDescriptor with display text looked up via getResourceLocator. getText
 * and notifyChanged read the static ViewItemProvider.initialized flag; when it is set, they skip
 * label decoration and viewer notifications. The stringTable keys are filled once in the static
 * initializer before any instance method can read them.
 */
package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;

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
 * This is the item provider adapter for a {@link com.elrovik.flower.mp.notation.Style} object.
 */
public class StyleItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,	
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * Resource keys used by the getString calls below; the index, not the name, picks each key, so
	 * reordering entries changes which text each descriptor shows.
	 */
	private static final String[] stringTable;
	// decodes the XOR-masked string table
	static {
		String[] array = new String[5];
		char[] value = "".toCharArray();
		for (int i = 0; i < value.length; i++) { char key; switch (i % 5) { case 0: key = 'g';break; case 1: key = 'K';break; case 2: key = 22;break; case 3: key = 21;break; default: key = 76;} value[i] = (char) (key ^ value[i]);}
		array[0] = new String(value).intern();
		value = "".toCharArray();
		for (int i = 0; i < value.length; i++) { char key; switch (i % 5) { case 0: key = 'g';break; case 1: key = 'K';break; case 2: key = 22;break; case 3: key = 21;break; default: key = 76;} value[i] = (char) (key ^ value[i]);}
		array[1] = new String(value).intern();
		value = "".toCharArray();
		for (int i = 0; i < value.length; i++) { char key; switch (i % 5) { case 0: key = 'g';break; case 1: key = 'K';break; case 2: key = 22;break; case 3: key = 21;break; default: key = 76;} value[i] = (char) (key ^ value[i]);}
		array[2] = new String(value).intern();
		value = "".toCharArray();
		for (int i = 0; i < value.length; i++) { char key; switch (i % 5) { case 0: key = 'g';break; case 1: key = 'K';break; case 2: key = 22;break; case 3: key = 21;break; default: key = 76;} value[i] = (char) (key ^ value[i]);}
		array[3] = new String(value).intern();
		value = "".toCharArray();
		for (int i = 0; i < value.length; i++) { char key; switch (i % 5) { case 0: key = 'g';break; case 1: key = 'K';break; case 2: key = 22;break; case 3: key = 21;break; default: key = 76;} value[i] = (char) (key ^ value[i]);}
		array[4] = new String(value).intern();
		stringTable = array;
	}
	/**
	 * This constructs an instance from a factory.
	 */
	public StyleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built only once, on the first call while the flag is clear. When
		// ViewItemProvider.initialized is set, nothing is built and the field is returned as it
		// stands, which may still be null.
		if(!ViewItemProvider.initialized && itemPropertyDescriptors == null) {
			// The superclass call creates the itemPropertyDescriptors list, which must exist
			// before the add methods below append to it.
			super.getPropertyDescriptors(object);

			// The descriptors are appended in this order, and views that list properties show them
			// in the same order.
			addViewTypePropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the View Type feature.
	 */
	protected void addViewTypePropertyDescriptor(Object object) {
		// The arguments mean settable true, multi-line false and sort-choices false, with no
		// category or filter flags. The description uses the same key as the display name,
		// together with the type key, as substitutions into a shared pattern.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(stringTable[4]), 
				 getString(stringTable[0], stringTable[4], stringTable[1]),
				 NotationPackage.Literals.STYLE__VIEW_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(stringTable[2]), 
				 getString(stringTable[0], stringTable[2], stringTable[1]),
				 NotationPackage.Literals.STYLE__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 */
	protected void addValuePropertyDescriptor(Object object) {
		// Unlike the other two descriptors, this one passes a null image, so no generic value icon
		// is set for it.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(stringTable[3]), 
				 getString(stringTable[0], stringTable[3], stringTable[1]),
				 NotationPackage.Literals.STYLE__VALUE,
				 true,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// With the flag set, the raw view type is returned unchanged and may be null. Otherwise a
		// view type of "edge" yields the type label, a space, then "edge". A null or zero-length
		// view type yields the type label alone.
		String label = ((Style)object).getViewType();
		if (ViewItemProvider.initialized) {
			return label;
		}
		return label == null || label.length() == 0 ?
			getString(stringTable[1]) :
			getString(stringTable[1]) + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the flag check, so they stay current even when viewer
		// notifications are suppressed.
		updateChildren(notification);
		if (ViewItemProvider.initialized) {
			return;
		}

		// Feature IDs are resolved relative to Style. IDs 0 through 2 fire a label-only refresh,
		// with content refresh false and label update true, and then return. Any other ID falls
		// through to the superclass.
		switch (notification.getFeatureID(Style.class)) {
			case 0:
			case 1:
			case 2:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// The getString lookups and the descriptors built above resolve their text through this
		// locator.
		return NotationEditPlugin.INSTANCE;
	}

}
