/*
 * Serves as the EMF edit item provider for CodeSyncClass objects, supplying their property sheet,
 * tree label, image and viewer refreshes. Property descriptors are built once and cached in the
 * inherited itemPropertyDescriptors list: inherited ones come first, then twelve more, each
 * labelled through resource keys held in decodedStrings. Add, remove, set and move commands are
 * first built by the superclass and then wrapped in code-sync command types. Delete requests,
 * documentation updates, image composition and feature-change processing are passed to
 * CodeSyncUtil, CodeSyncUtil2 and DocumentationUtil.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.mp.command.DocumentationCommand;
import com.elrovik.flower.mp.command.javatoflex.GSPropertyData;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ClassMetamodelItemProvider;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAddCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncClass;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncDeleteCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodel;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRemoveCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncSetCommand;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.ReorderFeatureCommand;
import com.elrovik.flower.mp.metamodel.codesync.StereotypedProperty;
import com.elrovik.flower.modelprocessing.DocumentationUtil;
import com.elrovik.flower.modelprocessing.CopyContext;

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
import org.eclipse.uml2.uml.Property;

/**
 * Adds code-sync behaviour on top of ClassMetamodelItemProvider; every label, description and
 * image key is resolved through getResourceLocator().
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CodeSyncItemProvider4
	extends ClassMetamodelItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public CodeSyncItemProvider4(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	
	// Returns the superclass result unchanged, so the tree children are exactly the inherited
	// children features.
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		return super.getChildrenFeatures(object);
	}
	
	// Collects related elements with ClassMetamodelUtil, limited to the relation kinds listed in
	// CodeSyncUtil2.RELATION_KINDS.
	public List<ElementSelection> getRelationsAndElements(Element element) {
		return ClassMetamodelUtil.getRelationsAndElements(element, CodeSyncUtil2.RELATION_KINDS);
	}

	/**
	   * This returns the property descriptors for the adapted class.
	   */
	  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		  // The list is built lazily on the first call and reused afterwards, so object only
		  // affects that first build. The superclass call has to run first: it supplies the
		  // inherited descriptors, and the add methods below call itemPropertyDescriptors.add,
		  // which needs the list to exist.
		  if (itemPropertyDescriptors == null) {
			  super.getPropertyDescriptors(object);
			  
			  // The order of these calls is the order of the descriptors in the returned list,
			  // after the inherited ones.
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
			  addTwelfthPropertyDescriptor(object);
		  }
		  return itemPropertyDescriptors;
	  }
	
	// Each add method uses the same pattern: display name from one key, and description from the
	// shared template key at index 1 filled with that name key and a second key. Flags: settable
	// true, multiLine false, sortChoices false, no category and no filter flags. The features from
	// first through twelfth differ only in their keys and in using the boolean or the generic
	// value image.
	protected void addFirstPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[8]),
				 getString(decodedStrings[1], decodedStrings[8], decodedStrings[4]),
				 CodeSyncMetamodel.FIRST_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSecondPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[13]),
				 getString(decodedStrings[1], decodedStrings[13], decodedStrings[4]),
				 CodeSyncMetamodel.SECOND_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	// Uses the generic value image instead of the boolean one, as do the fourth, eleventh and
	// twelfth descriptors.
	protected void addThirdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[6]),
				 getString(decodedStrings[1], decodedStrings[6], decodedStrings[4]),
				 CodeSyncMetamodel.THIRD_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addFourthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[16]),
				 getString(decodedStrings[1], decodedStrings[16], decodedStrings[4]),
				 CodeSyncMetamodel.FOURTH_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addFifthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[12]),
				 getString(decodedStrings[1], decodedStrings[12], decodedStrings[4]),
				 CodeSyncMetamodel.FIFTH_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSixthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[3]),
				 getString(decodedStrings[1], decodedStrings[3], decodedStrings[4]),
				 CodeSyncMetamodel.SIXTH_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSeventhPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[14]),
				 getString(decodedStrings[1], decodedStrings[14], decodedStrings[4]),
				 CodeSyncMetamodel.SEVENTH_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addEighthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[11]),
				 getString(decodedStrings[1], decodedStrings[11], decodedStrings[4]),
				 CodeSyncMetamodel.EIGHTH_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addNinthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[5]),
				 getString(decodedStrings[1], decodedStrings[5], decodedStrings[4]),
				 CodeSyncMetamodel.NINTH_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addTenthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[15]),
				 getString(decodedStrings[1], decodedStrings[15], decodedStrings[4]),
				 CodeSyncMetamodel.TENTH_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addEleventhPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[10]),
				 getString(decodedStrings[1], decodedStrings[10], decodedStrings[4]),
				 CodeSyncMetamodel.ELEVENTH_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	// Unlike the other eleven descriptors, this one fills the description template with the key at
	// index 2 instead of index 4.
	protected void addTwelfthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(decodedStrings[0]),
				 getString(decodedStrings[1], decodedStrings[0], decodedStrings[2]),
				 CodeSyncMetamodel.TWELFTH_PROPERTY_FEATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	// Returns the superclass result unchanged, so a child maps to the same feature as in the
	// inherited provider.
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}
		
	// Looks up the base image by key, then overlayImage decorates it for the object;
	// getComposedImage below is where CodeSyncUtil builds the composed variant.
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(decodedStrings[7]));
	}
	
	@Override
	public String getText(Object object) {
		// The cast means this provider handles only CodeSyncClass objects; any other object throws
		// ClassCastException.
		String name = ((CodeSyncClass)object).getName();
		// A null or empty name yields only the type label. A name "Foo" yields the type label, a
		// space, then "Foo".
		return name == null || name.length() == 0 ?
			getString(decodedStrings[9]) :
			getString(decodedStrings[9]) + " " + name;
	}
	

	
	@Override
	public void notifyChanged(Notification notification) {
		// Children are updated before any viewer notification is fired, so a refresh never shows
		// stale children.
		updateChildren(notification);

		// feature IDs of the code sync class
		switch (notification.getFeatureID(CodeSyncClass.class)) {
			case 52:
			case 53:
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
				// Content refresh false and label update true: for these feature IDs only the
				// element's label is redrawn.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// This feature ID gets the opposite flags: the element's content is refreshed and its
			// label is not updated.
			case 54:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Reached only for feature IDs not listed above; the returns inside the switch keep
		// handled IDs away from the superclass.
		super.notifyChanged(notification);
	}

	// All keys in decodedStrings, for text and for images, are looked up through this one plugin
	// instance.
	public ResourceLocator getResourceLocator() {
		return CodeSyncEditPlugin.INSTANCE;
	}

	// Seventeen keys, decoded once when the class is initialized; indices 0 to 16 are all used.
	// Index 1 is the shared description template, index 7 the image key and index 9 the type label
	// for getText.
	private static final String[] decodedStrings = {
		decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode("")};

	// Reverses the rotating XOR applied to the resource keys
	private static String decode(String encoded) {
		// Because XOR is its own inverse, running this routine on an encoded string restores it,
		// and running it on plain text encodes it with the same keys.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with a period of five characters. For example, the character at index
			// 7 uses case 2, since 7 % 5 = 2, and index 10 uses case 0 again.
			switch (i % 5) {
				case 0:
					key = 67;
					break;
				case 1:
					key = 88;
					break;
				case 2:
					key = 32;
					break;
				case 3:
					key = 35;
					break;
				default:
					key = 9;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// intern returns the canonical String instance, so equal decoded keys share one object.
		return new String(chars).intern();
	}

	// Overrides the inherited image composition with CodeSyncUtil, which receives this provider
	// along with the CodeSyncClass and the base image.
	protected ComposedImage getComposedImage(Object object, Object originalImage) {
		return CodeSyncUtil.getComposedImage(((CodeSyncClass)object), originalImage, this);
	}

	@Override
	protected Command createAddCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, java.util.Collection<?> collection,
			int index) {
		// The plain EMF add command is built first and passed into CodeSyncAddCommand together
		// with the original arguments; the remove, set and move overrides below follow the same
		// pattern.
		Command addCommand = super.createAddCommand(domain, owner, feature,
				collection, index);

		return new CodeSyncAddCommand(domain, owner, feature, collection,
				index, addCommand);
	}

	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature,
			java.util.Collection<?> collection) {
		Command removeCommand = super.createRemoveCommand(domain, owner,
				feature, collection);

		return new CodeSyncRemoveCommand(domain, owner, feature, collection,
				removeCommand);
	}

	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Object value) {
		Command setCommand = super.createSetCommand(domain, owner, feature,
				value);

		return new CodeSyncSetCommand(domain, owner, feature, value,
				setCommand);
	}

	@Override
	protected Command createMoveCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Object value, int index) {
		Command moveCommand = super.createMoveCommand(domain, owner, feature,
				value, index);

		// Moves are wrapped in ReorderFeatureCommand rather than a CodeSync-prefixed command, but
		// the inherited move command is still passed in.
		return new ReorderFeatureCommand(domain, owner, feature, value,
				index, moveCommand);
	}
	
	// Checks compare command classes by identity, so only requests for exactly DeleteCommand are
	// intercepted; subclasses go to the superclass.
	@Override
	public Command createCommand(Object object,EditingDomain domain,Class<? extends Command> commandClass, CommandParameter commandParameter) {
		// Intercept delete command
		if (commandClass == DeleteCommand.class)
			return CodeSyncUtil.createDeleteCommand(domain, commandParameter);
		if (commandClass == DocumentationCommand.class)
			return new CodeSyncDeleteCommand(domain, commandParameter.getOwner());
		// All other command classes keep the inherited behaviour, and from there the overridden
		// create*Command methods above add the wrappers.
		return super.createCommand(object, domain, commandClass, commandParameter);
	}

	public void setDocumentation(Element element, String documentation,
			CompoundCommand result) {
		// Nothing is executed here: the documentation change goes into result for the caller to
		// run, targeting the code-sync documentation feature.
		DocumentationUtil.setDocumentation(element, documentation, result,
				CodeSyncPackage.eINSTANCE.getDocumentationFeature());
	}
	
	@Override
	public void processFeatureChange(CopyContext copyContext, EObject element,
			FeatureChange modifiedFeature) {
		// A null change, as well as a change to the code-sync feature, triggers
		// CodeSyncUtil.processChange; either way the superclass still processes the change
		// afterwards.
		if (modifiedFeature == null || CodeSyncPackage.eINSTANCE.getCodeSyncFeature().equals(modifiedFeature.getFeature()))
			CodeSyncUtil.processChange(copyContext, element);
		super.processFeatureChange(copyContext, element, modifiedFeature);
	}
	
	public List<org.eclipse.uml2.uml.Package> getOwningPackages(Element element) {
		// Delegates entirely to CodeSyncUtil2.
		return CodeSyncUtil2.getOwningPackages(element);
	}
	
	@Override
	public GSPropertyData createPropertyData(Property property) {
		// The superclass builds the property data first, and only the final type is added on top
		// of it.
		GSPropertyData result = super.createPropertyData(property);
		// The cast requires a StereotypedProperty; any other Property throws ClassCastException
		// here.
		result.setFinalType(((StereotypedProperty)property).getFinalType());
		return result;
	}
}
