/*
 * Supplies the EMF edit-layer view of CodeSyncInterfaceRealization objects for trees, labels and
 * property sheets. A static table of interned strings, built once when the class loads, provides
 * the resource keys for descriptor names and descriptions and the icon key. Model notifications go
 * to notifyChanged, which refreshes children and then raises viewer notifications through
 * fireNotifyChanged. For SET events on some features, fireNotifyChanged also notifies the
 * realization's contract and first client. Set and delete commands are routed through SyncFlags
 * and CodeSyncUtil instead of the plain EMF commands.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterfaceRealization;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodel;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.SyncFlags;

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
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InterfaceRealization;

/**
 * The constructor's factory must be a ComposeableAdapterFactory, because every property-descriptor
 * method casts adapterFactory to that type to reach the root factory.
 */
public class CodeSyncItemProvider2 extends com.elrovik.flower.mp.metamodel.classmetamodel.provider.ClassMetamodelItemProvider2 
implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource
{
	/**
	 * Holds 14 interned strings that serve as resource keys. Entries 0 and 2 are shared by every
	 * descriptor description, entry 13 is the icon key, and the rest name individual properties.
	 */
	private static final String[] strings;
	static {
	    // Entries are built into a local array and published to the final field only after all 14
	    // are filled.
	    String[] tmp = new String[14];
	    
	    // every entry is decoded with the same repeating 5-character XOR key
	    char[] stringTable = "".toCharArray();

	    // Each character is XORed with the key character at position i mod 5, so index 7, for
	    // example, uses key character 2. The loop runs zero times for an empty literal.
	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    // Interning makes equal entries share one String instance.
	    tmp[0] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[1] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[2] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[3] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[4] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[5] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[6] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[7] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[8] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[9] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[10] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[11] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[12] = new String(stringTable).intern();
	    
	    stringTable = "".toCharArray();

	    for (int i = 0, l = stringTable.length; i < l; ++ i)
	         stringTable[i] ^= "F#\t+\f".charAt(i % 5);
	    
	    tmp[13] = new String(stringTable).intern();
	    
	    // Assigning here, after every slot is filled, means no reader of strings can see a partly
	    // built table.
	    strings = tmp;
	}
	public CodeSyncItemProvider2(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Runs the inherited listener dispatch first, then forwards selected SET events to related
	 * elements so that their views can refresh too.
	 */
	@SuppressWarnings("unchecked")
	public void fireNotifyChanged(Notification notification) {
		super.fireNotifyChanged(notification);
		// Only SET events are forwarded; every other event type stops after the super call.
		switch(notification.getEventType()) {
			case Notification.SET :
				// For the listed feature IDs, the notifier becomes the realization to propagate
				// from. Other IDs leave addedValue null and skip the forwarding.
				Object addedValue = null;
				// feature IDs of CodeSyncInterfaceRealization
				switch(notification.getFeatureID(CodeSyncInterfaceRealization.class)) {
					case 20:
					case 21:
					case 26:
					case 27:
					case 28:
					case 29:
					case 30:
					case 31:
						addedValue = notification.getNotifier();
				}
				
				if(addedValue != null) {
					// The contract is notified only when one is set, so a realization with no
					// contract forwards nothing here.
					if(((InterfaceRealization)addedValue).getContract() != null)
						ClassMetamodelUtil.notifyRelatedElement(notification,((InterfaceRealization)notification.getNotifier()).getContract(),this);
					// Only the first client in the list is notified. An empty client list skips
					// this step.
					if(((InterfaceRealization)notification.getNotifier()).getClients().size() > 0)
						ClassMetamodelUtil.notifyRelatedElement(notification,((InterfaceRealization)notification.getNotifier()).getClients().get(0),this);
				}
				break;
		}
		
	}	
	/**
	 * Adds nothing to the inherited label text.
	 */
	public String getText(Object object) {	
		return super.getText(object);		
	}

	/**
	 * Collects related elements and relations of the interface-realization kind through the shared
	 * class-metamodel helper and returns that list unchanged.
	 */
	public List<ElementSelection> getRelationsAndElements(Element element) {
		List<ElementSelection>result = ClassMetamodelUtil.getRelationsAndElements(element,CodeSyncUtil2.INTERFACE_REALIZATION_KIND);
		return result;
	}
	/**
	 * Builds the descriptor list once and then caches it in itemPropertyDescriptors, so later
	 * calls return the same list.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The super call creates and fills itemPropertyDescriptors with the inherited
			// properties. The add methods below append to that list and would fail on a null list
			// if called before it.
			super.getPropertyDescriptors(object);

			// The order of these calls sets the order of the properties after the inherited ones.
			addFirstPropertyDescriptor(object);
			addSecondPropertyDescriptor(object);
			addThirdPropertyDescriptor(object);
			addFourthPropertyDescriptor(object);
			addFifthPropertyDescriptor(object);
			addSixthPropertyDescriptor(object);
			addSeventhPropertyDescriptor(object);
			addEighthPropertyDescriptor(object);
			addNinthPropertyDescriptor(object);
			addTenthPropertyDescriptor(object);
			addEleventhPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}
	/**
	 * The display name is the resource string for strings[6]. The description is the strings[2]
	 * template filled with strings[6] and strings[0]. The property is settable, single-line and
	 * unsorted, with a boolean image and no category or filter flags.
	 */
	protected void addFirstPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(strings[6]),
				 getString(strings[2],strings[6],strings[0]),
				 CodeSyncMetamodel.INTERFACE_REALIZATION__FIRST_PROPERTY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}
	
	/**
	 * Built like the first descriptor, but keyed by strings[4] and given a boolean image.
	 */
	protected void addSecondPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(strings[4]),
				 getString(strings[2],strings[4],strings[0]),
				 CodeSyncMetamodel.INTERFACE_REALIZATION__SECOND_PROPERTY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Uses strings[9] for name and description, with the generic value image rather than the
	 * boolean one.
	 */
	protected void addThirdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(strings[9]),
				 getString(strings[2],strings[9],strings[0]),
				 CodeSyncMetamodel.INTERFACE_REALIZATION__THIRD_PROPERTY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Uses strings[5] and the generic value image.
	 */
	protected void addFourthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(strings[5]),
				 getString(strings[2],strings[5],strings[0]),
				 CodeSyncMetamodel.INTERFACE_REALIZATION__FOURTH_PROPERTY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Uses strings[12] and the boolean value image.
	 */
	protected void addFifthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(strings[12]),
				 getString(strings[2],strings[12],strings[0]),
				 CodeSyncMetamodel.INTERFACE_REALIZATION__FIFTH_PROPERTY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Uses strings[8] and the boolean value image.
	 */
	protected void addSixthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(strings[8]),
				 getString(strings[2],strings[8],strings[0]),
				 CodeSyncMetamodel.INTERFACE_REALIZATION__SIXTH_PROPERTY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Uses strings[11] and the boolean value image.
	 */
	protected void addSeventhPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(strings[11]),
				 getString(strings[2],strings[11],strings[0]),
				 CodeSyncMetamodel.INTERFACE_REALIZATION__SEVENTH_PROPERTY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Uses strings[3] and the boolean value image.
	 */
	protected void addEighthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(strings[3]),
				 getString(strings[2],strings[3],strings[0]),
				 CodeSyncMetamodel.INTERFACE_REALIZATION__EIGHTH_PROPERTY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Uses strings[10] and the boolean value image.
	 */
	protected void addNinthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(strings[10]),
				 getString(strings[2],strings[10],strings[0]),
				 CodeSyncMetamodel.INTERFACE_REALIZATION__NINTH_PROPERTY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Uses strings[7] and the boolean value image.
	 */
	protected void addTenthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(strings[7]),
				 getString(strings[2],strings[7],strings[0]),
				 CodeSyncMetamodel.INTERFACE_REALIZATION__TENTH_PROPERTY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Uses strings[1] and the generic value image. It is the last descriptor appended.
	 */
	protected void addEleventhPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(strings[1]),
				 getString(strings[2],strings[1],strings[0]),
				 CodeSyncMetamodel.INTERFACE_REALIZATION__ELEVENTH_PROPERTY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}
	/**
	 * Lazily builds the child-feature list once: the inherited features first, then the children
	 * feature of this metamodel appended after them.
	 */
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(CodeSyncMetamodel.INTERFACE_REALIZATION__CHILDREN);
		}
		return childrenFeatures;
	}
	/**
	 * Adds nothing to the inherited lookup.
	 */
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}
	/**
	 * Loads the base icon through this provider's resource locator with key strings[13], then
	 * applies the standard overlay for the object.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, 
				getResourceLocator().getImage(strings[13]));
	}
	/**
	 * updateChildren runs first so that child wrappers match the model before any viewer
	 * notification is fired.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// feature IDs of CodeSyncInterfaceRealization
		switch (notification.getFeatureID(CodeSyncInterfaceRealization.class)) {
		// These features change only the label, so the viewer update uses contentRefresh false and
		// labelUpdate true. The call goes through the overridden fireNotifyChanged, so a SET on
		// IDs 20, 21 or 26 to 31 also reaches the contract and first client.
		case 20:
		case 21:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		// Feature 22 changes structure rather than text, so the viewer gets a content refresh
		// without a label update.
		case 22:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// Features not handled above fall through to the inherited handling.
		super.notifyChanged(notification);
	}
	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return CodeSyncEditPlugin.INSTANCE;
	}
	
	/**
	 * The object must be a CodeSyncInterfaceRealization, or the cast fails. The image is built
	 * entirely by CodeSyncUtil.
	 */
	protected ComposedImage getComposedImage(Object object, Object feature) {
		return CodeSyncUtil.createComposedImage((CodeSyncInterfaceRealization)object, feature, this);
	}
	/**
	 * The command EMF would normally build is passed into SyncFlags together with domain, owner,
	 * feature and value, and the SyncFlags instance is what gets executed.
	 */
	protected Command createSetCommand(EditingDomain domain, EObject owner,EStructuralFeature feature, Object value) {	
		Command command=super.createSetCommand(domain, owner, feature, value);
		return new SyncFlags(domain, owner, feature, value, command);
	}
	public Command createCommand(Object object, EditingDomain domain,Class<? extends Command> commandClass,CommandParameter commandParameter) {
		// Compares classes by identity, so only a request for exactly DeleteCommand goes to
		// CodeSyncUtil. Subclasses and all other command types use the inherited factory.
		if(commandClass == DeleteCommand.class) 
			return CodeSyncUtil.createDeleteCommand(domain, commandParameter);
		return super.createCommand(object, domain, commandClass, commandParameter);
	}
}
