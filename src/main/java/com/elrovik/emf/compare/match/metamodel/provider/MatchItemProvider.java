/*
 * Supplies the tree content, label, image, child-creation choices and property sheet for Match
 * model objects in an EMF edit-based viewer. Resource keys come from the STRINGS table and are
 * resolved through MatchEditPlugin.INSTANCE. Children features and property descriptors are built
 * on first request and cached in inherited fields. While MatchEditPlugin.bypassMode is nonzero,
 * both getters return whatever is cached, which is null before the first build, and notifyChanged
 * stops right after updateChildren.
 */
package com.elrovik.emf.compare.match.metamodel.provider;

import com.elrovik.emf.compare.match.metamodel.MatchChildFactory;
import com.elrovik.emf.compare.match.metamodel.Match;
import com.elrovik.emf.compare.match.metamodel.MatchPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class MatchItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider,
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
		// Each character is XORed with a key that cycles every five positions; for example, index
		// 7 gives 7 % 5 = 2 and so key 20. Length is kept, so an empty input gives an empty
		// result.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 70;
				break;
			case 1:
				key = 106;
				break;
			case 2:
				key = 20;
				break;
			case 3:
				key = 27;
				break;
			default:
				key = 89;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning lets equal keys share one String instance.
		return new String(chars).intern();
	}

	/**
	 * This constructs an instance from a factory.
	 */
	public MatchItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the image for the adapted object.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				STRINGS[3]));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label is the same for every Match and does not read the object's state.
		return getString(STRINGS[0]);
	}

	/**
	 * This handles model notifications by calling
	 * {@link #updateChildren} to update any cached children and by creating a
	 * viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		// This runs before the bypass check, so cached children stay current even in bypass mode.
		updateChildren(notification);
		if (MatchEditPlugin.bypassMode != 0) {
			return;
		}

		switch (notification.getFeatureID(Match.class)) {
		case 0:
		case 1:
			// Feature IDs 0 and 1 request a content refresh of the notifier without a label
			// update.
			fireNotifyChanged(new ViewerNotification(notification,
                    notification.getNotifier(), true, false));
			return;
		}
		// All other features fall through to the superclass handling.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Offers two extension variants under MATCH__EXTENSIONS and one property under
		// MATCH__PROPERTIES. Each call builds a fresh child object through the factory singleton.
		newChildDescriptors.add
			(createChildParameter
				(MatchPackage.MATCH__EXTENSIONS,
                        MatchChildFactory.INSTANCE.createFirstExtension()));
		
		newChildDescriptors.add
			(createChildParameter
			(MatchPackage.MATCH__EXTENSIONS,
                        MatchChildFactory.INSTANCE.createSecondExtension()));

				newChildDescriptors.add
			(createChildParameter
				(MatchPackage.MATCH__PROPERTIES,
                        MatchChildFactory.INSTANCE.createProperty()));
	}

	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The catch rethrows the same exception, so callers see it exactly as if it were uncaught.
		try {
			if (MatchEditPlugin.bypassMode != 0) {
				return childrenFeatures;
			}
			if (childrenFeatures == null) {
				// The superclass call creates the list when it is null, so it has to come before
				// the adds.
				super.getChildrenFeatures(object);
				childrenFeatures.add(MatchPackage.MATCH__EXTENSIONS);
				childrenFeatures.add(MatchPackage.MATCH__PROPERTIES);
			}
			return childrenFeatures;
		} catch (RuntimeException e) {
			throw e;
		}
	}
	
	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// In bypass mode the cache is returned unbuilt, possibly null.
		if (MatchEditPlugin.bypassMode != 0) {
			return itemPropertyDescriptors;
		}
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The call order fixes the order of the rows in the property sheet.
			addFirstPropertyDescriptor(object);
			addSecondPropertyDescriptor(object);
			addThirdPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

    /**
     * The descriptor is settable, single-line and sorts its choices, with no static image,
     * category or filter flags. Its description fills the pattern at STRINGS[1] with the keys
     * STRINGS[2] and STRINGS[0].
     */
    protected void addFirstPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString(STRINGS[2]),
					getString(STRINGS[1],STRINGS[2],STRINGS[0]), 
					MatchPackage.MATCH__LEFT_MODEL_ID,
					true,
                            false,
                            true,
                            null,
					null,
					null));
    }

    /**
     * Uses the same flags as the first descriptor, but for MATCH__RIGHT_MODEL_ID, with STRINGS[4]
     * as its name key.
     */
    protected void addSecondPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
                            ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
				    getString(STRINGS[4]),
                            getString(STRINGS[1],STRINGS[4],STRINGS[0]),
					MatchPackage.MATCH__RIGHT_MODEL_ID,
					true,
                            false,
                            true,
                            null,
					null,
					null));
    }

    /**
     * Uses the same flags again for MATCH__ORIGIN_ID, with STRINGS[5] as its name key.
     */
    protected void addThirdPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
                        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
                                getString(STRINGS[5]),
                            getString(STRINGS[1],STRINGS[5],STRINGS[0]),
					MatchPackage.MATCH__ORIGIN_ID,
					true,
                            false,
                            true,
                            null,
					null,
				null));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Every image and string lookup in this provider goes through this singleton.
		return MatchEditPlugin.INSTANCE;
	}
	
	/**
	 * Delegates unchanged to the superclass mapping from a child to its containing feature.
	 */
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super
			.getChildFeature(object, child);
	}
	
}
