/*
 * Supplies the editor-side behaviour for SyncInterface model objects: their tree label and icon,
 * the property sheet entries, viewer refresh on model changes, and the editing commands. Labels
 * and descriptions are looked up through RESOURCE_KEYS, which a static block fills from decode
 * once, when the class loads, and which CodeSyncEditPlugin.instance resolves. Property descriptors
 * are built lazily on the first getPropertyDescriptors call and cached in the inherited
 * itemPropertyDescriptors list. Add, remove, set and move commands are first built by the
 * superclass and then wrapped in code-sync command types. Delete commands go to CodeSyncUtil, and
 * copy handling runs before the inherited feature-change handling.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.modelprocessing.DocumentationUtil;
import com.elrovik.flower.mp.command.DocumentationCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ClassMetamodelItemProvider;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAddCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncDeleteCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodel;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRemoveCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncSetCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.ReorderFeatureCommand;
import com.elrovik.flower.mp.metamodel.codesync.SyncInterface;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.FeatureChange;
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
import org.eclipse.uml2.uml.Element;

/**
 * Item provider for {@link SyncInterface} elements of the '<em><b>Code Sync</b></em>' model.
 */
public class CodeSyncItemProvider extends ClassMetamodelItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * Seventeen lookup keys shared by every instance; the add*PropertyDescriptor methods, getImage
	 * and getText read them by fixed index, so reordering the entries changes which label each
	 * property shows.
	 */
	private static final String[] RESOURCE_KEYS;

	static {
		// The array size must cover the highest index read elsewhere, which is 16 (the Source
		// property).
		String[] keys = new String[17];
		keys[0] = decode("");
		keys[1] = decode("");
		keys[2] = decode("");
		keys[3] = decode("");
		keys[4] = decode("");
		keys[5] = decode("");
		keys[6] = decode("");
		keys[7] = decode("");
		keys[8] = decode("");
		keys[9] = decode("");
		keys[10] = decode("");
		keys[11] = decode("");
		keys[12] = decode("");
		keys[13] = decode("");
		keys[14] = decode("");
		keys[15] = decode("");
		keys[16] = decode("");
		RESOURCE_KEYS = keys;
	}

	/**
	 * Decodes an XOR-encoded resource key.
	 */
	private static String decode(String encoded) {
		// toCharArray gives a fresh array, so the XOR below never touches the caller's string.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with period 5 by character position: for example, index 7 gives 7 % 5
			// = 2 and uses 91, and index 10 gives 0 and uses 2. Because XOR undoes itself, running
			// decode on its own output returns the input.
			switch (i % 5) {
				case 0:
					key = 2;
					break;
				case 1:
					key = 99;
					break;
				case 2:
					key = 91;
					break;
				case 3:
					key = 122;
					break;
				default:
					key = 13;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// intern returns the canonical pooled instance, so equal keys decoded separately become
		// the same object.
		return new String(chars).intern();
	}

	/**
	 * This constructs an instance from a factory.
	 */
	public CodeSyncItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		return super.getChildrenFeatures(object);
	}
	
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only once; later calls return the cached descriptors, so the object
		// argument only matters on the first call.
		if (itemPropertyDescriptors == null) {
			// The add methods below append to itemPropertyDescriptors, so this call must come
			// first; it leaves the inherited descriptors ahead of the ones added here.
			super.getPropertyDescriptors(object);
			addFlagPropertyDescriptor(object);
			addEnabledPropertyDescriptor(object);
			addSourcePropertyDescriptor(object);
			addMappedElementsPropertyDescriptor(object);
			addVisiblePropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addRequiredPropertyDescriptor(object);
			addOrderedPropertyDescriptor(object);
			addUniquePropertyDescriptor(object);
			addBooleanPropertyDescriptor(object);
			addTypePropertyDescriptor(object);
			addDocumentationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Flag feature.
	 */
	protected void addFlagPropertyDescriptor(Object object) {
		// Arguments after the feature are: settable true, single-line text, unsorted choices, a
		// static value image, no category and no filter flags. The description string is built
		// from key 3 with the display-name key and key 2 as substitutions.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[11]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[11], RESOURCE_KEYS[2]),
				 CodeSyncMetamodel.FLAG,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Enabled feature.
	 */
	protected void addEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[5]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[5], RESOURCE_KEYS[2]),
				 CodeSyncMetamodel.ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Source feature.
	 */
	protected void addSourcePropertyDescriptor(Object object) {
		// Unlike the boolean-valued entries, Source uses the generic value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[16]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[16], RESOURCE_KEYS[2]),
				 CodeSyncMetamodel.SOURCE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Mapped Elements feature.
	 */
	protected void addMappedElementsPropertyDescriptor(Object object) {
		// Mapped Elements is settable from the property sheet like the other entries here.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[12]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[12], RESOURCE_KEYS[2]),
				 CodeSyncMetamodel.MAPPED_ELEMENTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Visible feature.
	 */
	protected void addVisiblePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[13]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[13], RESOURCE_KEYS[2]),
				 CodeSyncMetamodel.VISIBLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The Name descriptor is built with BOOLEAN_VALUE_IMAGE as its static image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[1]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[1], RESOURCE_KEYS[2]),
				 CodeSyncMetamodel.NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Required feature.
	 */
	protected void addRequiredPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[15]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[15], RESOURCE_KEYS[2]),
				 CodeSyncMetamodel.REQUIRED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Ordered feature.
	 */
	protected void addOrderedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[7]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[7], RESOURCE_KEYS[2]),
				 CodeSyncMetamodel.ORDERED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Unique feature.
	 */
	protected void addUniquePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[6]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[6], RESOURCE_KEYS[2]),
				 CodeSyncMetamodel.UNIQUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Boolean feature.
	 */
	protected void addBooleanPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[14]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[14], RESOURCE_KEYS[2]),
				 CodeSyncMetamodel.BOOLEAN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Type feature.
	 */
	protected void addTypePropertyDescriptor(Object object) {
		// Type uses the generic value image, like Source and Mapped Elements.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[4]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[4], RESOURCE_KEYS[2]),
				 CodeSyncMetamodel.TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Documentation feature.
	 */
	protected void addDocumentationPropertyDescriptor(Object object) {
		// Unlike every other descriptor here, the description substitutes key 9 rather than key 2
		// as its last argument.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(RESOURCE_KEYS[10]),
				 getString(RESOURCE_KEYS[3], RESOURCE_KEYS[10], RESOURCE_KEYS[9]),
				 CodeSyncMetamodel.DOCUMENTATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// The icon is the resource image under key 8, passed through overlayImage so the composed
		// image from getComposedImage can be applied on top.
		return overlayImage(object, getResourceLocator().getImage(RESOURCE_KEYS[8]));
	}

	@Override
	public String getText(Object object) {
		String label = ((SyncInterface)object).getName();
		// The prefix is always shown, and a space plus the name is added only when the name is
		// set: name "Foo" gives prefix + " Foo", while a null or empty name gives the prefix
		// alone.
		return getString(RESOURCE_KEYS[0]) + (label == null || label.length() == 0 ? 
			"" : 
			" " + label);
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Called before the switch, so child bookkeeping is updated even when a case below returns
		// early.
		updateChildren(notification);

		// Feature IDs are taken relative to SyncInterface; IDs not listed fall through to the
		// inherited handling at the end.
		switch (notification.getFeatureID(SyncInterface.class)) {
			case 43:
			case 44:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
				// The ViewerNotification flags are (contentRefresh=false, labelUpdate=true): these
				// features only change how the element itself is drawn, not its children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 45:
				// Feature 45 triggers the opposite flags, a content refresh with no label update,
				// because it affects the element's children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	public ResourceLocator getResourceLocator() {
		// The edit plugin singleton resolves every RESOURCE_KEYS lookup and the image in getImage.
		return CodeSyncEditPlugin.instance;
	}

	@Override
	protected ComposedImage getComposedImage(Object object, Object original) {
		// Composing the icon is handed to CodeSyncUtil, which receives this provider and the base
		// image.
		return CodeSyncUtil.createComposedImage((SyncInterface)object, original, this);
	}
	
	@Override
	protected Command createAddCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> collection, int index) {
		// The superclass command is built first and handed to the wrapper, which receives the same
		// domain, owner, feature, values and index.
		Command command = super.createAddCommand(domain, owner, feature, collection, index);
		return new CodeSyncAddCommand(domain, owner, feature, collection, index, command);
	}
	

	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> collection) {
		Command command = super.createRemoveCommand(domain, owner, feature, collection);
		// Removals are wrapped in the same way: the inherited command goes in as the last
		// argument.
		return new CodeSyncRemoveCommand(domain, owner, feature, collection, command);
	}
	
	@Override
	public Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		Command command = super.createSetCommand(domain, owner, feature, value);
		// Public, unlike the other factory methods, and it still returns the wrapper rather than
		// the plain superclass command.
		return new CodeSyncSetCommand(domain, owner, feature, value, command);
	}

	@Override
	protected Command createMoveCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Object value, int index) {
		Command command = super.createMoveCommand(domain, owner, feature, value, index);
		// Moves inside a feature go through ReorderFeatureCommand, which receives the original
		// move command.
		return new ReorderFeatureCommand(domain, owner, feature, value, index, command);
	}
	
	@Override
	public Command createCommand(Object object, EditingDomain domain,
			Class<? extends Command> commandClass, CommandParameter commandParameter) {
		// Class identity (==) is compared, so subclasses of DeleteCommand do not match and reach
		// the superclass instead.
		if (commandClass == DeleteCommand.class) {
			return CodeSyncUtil.createDeleteCommand(domain, commandParameter);
		} else if (commandClass == DocumentationCommand.class) {
			// For DocumentationCommand, only the owner from commandParameter is passed on; the
			// other parameters are not used.
			return new CodeSyncDeleteCommand(domain, commandParameter.getOwner());
		}
		return super.createCommand(object, domain, commandClass, commandParameter);
	}

	public void setDocumentation(Element element, String newDocumentation,
			CompoundCommand command) {
		// Documentation is written through the code-sync package's documentation feature, with the
		// changes recorded into the caller's compound command.
		DocumentationUtil.setDocumentation(element, newDocumentation, command, CodeSyncPackage.eINSTANCE.getDocumentationFeature());
	}
	

	@Override
	public void handleFeatureChange(CopyContext copyContext, EObject original,
			FeatureChange c) {
		// Copy handling runs when no change is given (c is null) or when the change is to the copy
		// feature. The null check must come first, because c.getFeature() would throw on a null
		// change.
		if(c == null || CodeSyncPackage.eINSTANCE.getCopyFeature().equals(c.getFeature())) {
			CodeSyncUtil.handleCopy(copyContext, original);
		}
		// Runs in every case, after any copy handling above, so inherited change processing is
		// never skipped.
		super.handleFeatureChange(copyContext, original, c);
	}
	
	public List<org.eclipse.uml2.uml.Package> collectOwningPackages(Element modelElement) {
		// The lookup is passed straight to CodeSyncUtil2.
		return CodeSyncUtil2.getOwningPackages(modelElement);
	}

}
