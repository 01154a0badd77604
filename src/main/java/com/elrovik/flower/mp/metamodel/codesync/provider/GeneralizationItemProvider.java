/*
 * Supplies the EMF edit behaviour for SyncGeneralization objects: property sheet entries, tree
 * children, icon, viewer refreshes and commands. Model changes enter through notifyChanged, which
 * turns the changed feature ID into a ViewerNotification and passes it to fireNotifyChanged. For
 * SET events on some of those features, fireNotifyChanged also sends the change on to the general
 * and specific classifiers through ClassMetamodelUtil. Property descriptors and children features
 * are built once into inherited cached lists and reused. Set commands are wrapped in SyncFlags and
 * delete commands come from CodeSyncUtil, while text and child feature lookups are left to
 * ClassifierItemProvider.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ClassifierItemProvider;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodel;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncFlags;
import com.elrovik.flower.mp.metamodel.codesync.SyncGeneralization;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.Generalization;

/**
 * Builds on ClassifierItemProvider, so the inherited descriptors and children features come first
 * and this class appends its own to the same cached lists.
 */
public class GeneralizationItemProvider extends ClassifierItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * Each descriptor method casts this factory to ComposeableAdapterFactory to reach the root
	 * factory, so a factory of another type fails with ClassCastException when descriptors are
	 * first built.
	 */
	public GeneralizationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public void fireNotifyChanged(Notification notification) {
		// This provider's own listeners get the notification first; sending it on to the
		// classifiers below is extra and never replaces this call.
		super.fireNotifyChanged(notification);
		
		// Only SET events are sent on, and only for the listed IDs; IDs 14, 15, 16 and 23 refresh
		// labels in notifyChanged but are not sent on here.
		if (notification.getEventType() == Notification.SET)
			switch (notification.getFeatureID(SyncGeneralization.class)) {
				case 11:
				case 12:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22: {
					Object notifier = notification.getNotifier();
					// Each end is checked on its own, so a generalization with only one end set
					// still notifies that end and skips the missing one.
					if (((Generalization) notifier).getGeneral() != null)
						ClassMetamodelUtil.notifyClassifier(notification, ((Generalization) notification.getNotifier()).getGeneral(), this);
					if (((SyncGeneralization) notification.getNotifier()).getSpecific() != null)
						ClassMetamodelUtil.notifyClassifier(notification, ((SyncGeneralization) notification.getNotifier()).getSpecific(), this);
				}
			}
	}
	
	@Override
	public String getText(Object object) {
		return super.getText(object);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is filled only on the first call; later calls return the cached list whatever
		// object is passed.
		if (itemPropertyDescriptors == null) {
			// The superclass creates the list and adds the inherited descriptors; the calls below
			// then append in this order, which is the order the descriptors appear in the list.
			super.getPropertyDescriptors(object);

			addFirstFlagDescriptor(object);
			addSecondFlagDescriptor(object);
			addFirstValueDescriptor(object);
			addSecondValueDescriptor(object);
			addThirdFlagDescriptor(object);
			addFourthFlagDescriptor(object);
			addFifthFlagDescriptor(object);
			addSixthFlagDescriptor(object);
			addSeventhFlagDescriptor(object);
			addEighthFlagDescriptor(object);
			addThirdValueDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Index 0 and index 2 are shared by every descriptor's description, index 10 is the image key,
	 * and each other index is the label key of one descriptor.
	 */
	private static final String[] strings = { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), 
		decode(""), decode(""), decode(""), decode(""), decode(""), decode("") }
	;

	// Strings are stored XOR-masked with a repeating five-value key.
	private static String decode(String masked) {
		// XOR undoes itself, so the same key pattern both masks and unmasks; the key depends only
		// on position, e.g. the character at index 7 has 7 % 5 = 2 and is XORed with 30.
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 37;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 30;
					break;
				case 3:
					key = 86;
					break;
				default:
					key = 94;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning returns the canonical instance, so equal decoded strings share one object.
		return new String(chars).intern();
	}

	protected void addFirstFlagDescriptor(Object object) {
		// The label is the text for strings[7]; the description is the message under strings[0]
		// with the texts for strings[7] and strings[2] filled in; the three booleans make it
		// settable, single-line and with unsorted choices, and there is no category or filter
		// flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString(strings[7]),
				getString(strings[0] ,strings[7] ,strings[2] ), CodeSyncMetamodel.FIRST_FLAG, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addSecondFlagDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString(strings[12]),
				getString(strings[0] ,strings[12] ,strings[2] ), CodeSyncMetamodel.SECOND_FLAG, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Unlike the flag descriptors, this value uses GENERIC_VALUE_IMAGE rather than
	 * BOOLEAN_VALUE_IMAGE, so it is not shown as a boolean.
	 */
	protected void addFirstValueDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString(strings[3]),
				getString(strings[0] ,strings[3] ,strings[2] ), CodeSyncMetamodel.FIRST_VALUE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addSecondValueDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString(strings[9]),
				getString(strings[0] ,strings[9] ,strings[2] ), CodeSyncMetamodel.SECOND_VALUE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addThirdFlagDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString(strings[6]),
				getString(strings[0] ,strings[6] ,strings[2] ), CodeSyncMetamodel.THIRD_FLAG, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addFourthFlagDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString(strings[13]),
				getString(strings[0] ,strings[13] ,strings[2] ), CodeSyncMetamodel.FOURTH_FLAG, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addEighthFlagDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString(strings[11]),
				getString(strings[0] ,strings[11] ,strings[2] ), CodeSyncMetamodel.EIGHTH_FLAG, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addSixthFlagDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString(strings[5]),
				getString(strings[0] ,strings[5] ,strings[2] ), CodeSyncMetamodel.SIXTH_FLAG, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addSeventhFlagDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString(strings[4]),
				getString(strings[0] ,strings[4] ,strings[2] ), CodeSyncMetamodel.SEVENTH_FLAG, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addFifthFlagDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString(strings[1]),
				getString(strings[0] ,strings[1] ,strings[2] ), CodeSyncMetamodel.FIFTH_FLAG, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	protected void addThirdValueDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString(strings[8]),
				getString(strings[0] ,strings[8] ,strings[2] ), CodeSyncMetamodel.THIRD_VALUE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Built once, like the descriptors; CHILDREN is appended after the inherited features and
		// is used both for getChildren and to pick the feature for add, remove and move commands.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(CodeSyncMetamodel.CHILDREN);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// The icon is looked up in this provider's resource locator under strings[10] and then
		// passed through overlayImage.
		return overlayImage(object, getResourceLocator().getImage(strings[10]));
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated first, so a viewer refreshed by the notifications below sees
		// the current children.
		updateChildren(notification);

		switch (notification.getFeatureID(SyncGeneralization.class)) {
			case 11:
			case 12:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
				// The flags ask for a label update without a content refresh, and the return keeps
				// the superclass from handling the same change again.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 13:
				// Feature 13 is the one case that refreshes the element's contents instead of only
				// its label.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// IDs not listed above, such as inherited features, fall through to the superclass's
		// handling.
		super.notifyChanged(notification);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString and getImage lookup in this class goes to this plugin's resources.
		return CodeSyncEditPlugin.instance;
	}

	protected ComposedImage getComposedImage(Object object, Object image) {
		// The object is cast to SyncGeneralization, so calling this with any other kind of object
		// throws ClassCastException.
		return CodeSyncUtil.getComposedImage((SyncGeneralization)object, image, this);
	}
	
	/**
	 * Wraps the default set command in a {@link SyncFlags} command.
	 */
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature,		Object value) {
		// The plain set command from the superclass is built first and passed to SyncFlags along
		// with the original domain, owner, feature and value.
		Command command = super.createSetCommand(domain, owner, feature, value);
		return new SyncFlags(domain, owner, feature, value, command);
	}

	/**
	 * Delete commands are created by {@link CodeSyncUtil}.
	 */
	@Override
	public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter commandParameter) {
		// The command class is compared with ==, so only DeleteCommand itself goes to
		// CodeSyncUtil; subclasses of it and all other commands use the superclass path.
		if (commandClass == DeleteCommand.class) return CodeSyncUtil.createDeleteCommand(domain, commandParameter);
		return super.createCommand(object, domain, commandClass, commandParameter);
	}
	
}
