/*
 * Presents UML Property elements in the editor: it builds their labels and overlay images, parses
 * and applies in-place text edits, serves property-sheet descriptors with matching get and set by
 * feature ID, and reacts to model change and copy notifications. In-place editing runs
 * parseEditorText first, which splits the text into name, type, default value and visibility
 * symbol, and then setInplaceEditorText resolves the type and sends all changes as one compound
 * command. Property-sheet reads and writes both switch on the same feature IDs and pass enum
 * values as their literal names, so a value read can be written back. Labels, image keys and
 * messages all index the static decodedStrings table, which the static initializer fills when the
 * class loads.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.modelprocessing.DocumentationAccess;
import com.elrovik.flower.modelprocessing.DocumentationUtil;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.modelprocessing.ItemList;
import com.elrovik.flower.modelprocessing.ModelChangeListener;
import com.elrovik.flower.modelprocessing.OrderedComparator;
import com.elrovik.flower.modelprocessing.RelationProvider;
import com.elrovik.flower.modelprocessing.RelationshipFilter;
import com.elrovik.flower.modelprocessing.UmlElementFactory;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.InplaceEditException;
import com.elrovik.flower.mp.ied.InplaceEditProvider;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.PropertyValueAccessor;
import com.elrovik.flower.mp.propeditor.ResourceLookup;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;
import org.eclipse.uml2.uml.edit.providers.PropertyItemProvider;

/**
 * One provider instance serves every Property of the adapter factory; it holds no per-element
 * state beyond what the EMF base class keeps.
 */
public class ClassMetamodelPropertyItemProvider extends PropertyItemProvider
implements InplaceEditProvider, OrderedComparator, ModelChangeListener,
DocumentationAccess, UmlElementFactory, RelationProvider, PropertyDescriptorProvider, PropertyValueAccessor{

	/**
	 * This constructs an instance from a factory.
	 */
	public ClassMetamodelPropertyItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	/**
	 * Builds the label as visibility symbol, then name, then (only when a type is set) table entry
	 * 12 and the type name; showType picks the fully qualified type name over the simple one.
	 */
	public String getPropertyLabel(Object object, boolean showType) {
		Property property = (Property) object;
		String value = property.getName();
		// A property without a name yields an empty label, even if it has a type or visibility.
		if (value == null) return "";
		StringBuilder builder = new StringBuilder(ClassMetamodelUtil.getVisibilitySymbol(property.getVisibility()));
		builder.append(property.getName());
		if (property.getType() != null) {
			builder.append(decodedStrings[12]);
			builder.append(showType ? getFullyQualifiedName(property.getType()) : property.getType().getName());
		}
		return builder.toString();
	}
	
	@Override
	public String getText(Object object) {
		// Tree and list labels use the simple type name, unlike the in-place editor text.
		return getPropertyLabel(object, false);
	}
	
	/**
	 * Adds one overlay when the property belongs to an association and another when it is static;
	 * both may apply, and the images are added in that order to the list passed in.
	 */
	protected ComposedImage overlayAssociationImage(Property property, ComposedImage image) {
		if (property.getAssociation() != null) {
			image.getImages().add(ClassMetamodelEditPlugin.instance.getImage(decodedStrings[9]));
		}
		if (property.isStatic()) {
			image.getImages().add(ClassMetamodelEditPlugin.instance.getImage(decodedStrings[8]));
		}
		return image;
	}
	
	protected ComposedImage getComposedImage(Object object, Object type) {
		// The base image comes from ClassMetamodelUtil; the overlays are then stacked on it.
		ComposedImage image = ClassMetamodelUtil.createComposedImage(object, type, this); 
		return overlayAssociationImage((Property)object, image);
	}
	
	@Override
	public ResourceLocator getResourceLocator() {
		return ClassMetamodelEditPlugin.instance;
	}
	
	@Override
	public Object getImage(Object object) {
		Property property = (Property) object;
		// The base icon is looked up under table entry 13 in this plugin's resources and then
		// passed through the inherited overlay handling.
		return overlayImage(property,  getResourceLocator().getImage(decodedStrings[13]));
	}
	
	public String getInplaceEditorText(Element element) {
		// Starts the in-place editor with the fully qualified type name, so the edited text names
		// the type in full.
		return getPropertyLabel(element, true);
	}

	@Override
	public Type createClass(String name) {
		// The new class has no owner; it is not added to any package here.
		org.eclipse.uml2.uml.Class clazz = UMLFactory.eINSTANCE.createClass();
		clazz.setName(name);
		return clazz;
	}
	
	@Override
	public org.eclipse.uml2.uml.Package createPackage(String name) {
		// Like createClass, the package is created detached and only named.
		org.eclipse.uml2.uml.Package pack = UMLFactory.eINSTANCE.createPackage();
		pack.setName(name);
		return pack;
	}
	
	@Override
	public String getFullyQualifiedName(Element element) {
		return ItemList.getQualifiedName(element);
	}
	
	@Override
	public org.eclipse.uml2.uml.Package getRootForNewTypeCreation(Element element) {
		// Precondition: the element has a nearest package and each owner above it is a Package,
		// since every owner is cast to one.
		org.eclipse.uml2.uml.Package nearestPackage = element.getNearestPackage();
		
		// Climbs until an owner-less package is reached, so the result is the topmost package of
		// the containment chain.
		while (nearestPackage.getOwner() != null) {
			nearestPackage = (org.eclipse.uml2.uml.Package)nearestPackage.getOwner();
		}
		return nearestPackage;
	}
	/**
	 * Removes newline and tab characters only; carriage returns and spaces are left in place.
	 */
	public static String stripLineBreaks(String s) {
		s = s.replaceAll("\n", "");
		s = s.replaceAll("\t", "");
		return s;
	}
	
	/**
	 * Returns an array with the split parts: name, type, initial value and visibility symbol.
	 * The type, the initial value and the visibility symbol may be null.
	 * @throws InplaceEditException
	 */
	public static String[] parseEditorText(String s) throws InplaceEditException {
		// Every error raised below shares this title, read from the message bundle with key entry
		// 4.
		String title = MessageBundle.Messages.getString(decodedStrings[4]);
	
		// Null, empty or all-blank input is rejected before any parsing.
		if (s == null || s.trim().length() == 0) {
			throw new InplaceEditException(title, MessageBundle.Messages.getString(decodedStrings[5]));
		}
		
		// Line breaks are removed first so that they cannot split a name or type across the
		// separator search.
		s = stripLineBreaks(s);
		int indexOfColon = s.indexOf("");
		// A second separator after the first one makes the text ambiguous, so it is rejected.
		if (indexOfColon >= 0 && s.indexOf("", indexOfColon + 1) > 0) {
			throw new InplaceEditException(title, MessageBundle.Messages.getString(decodedStrings[6]));
		}
		String[] split = s.split(""); 
		// The part before the separator is the name, possibly still carrying a leading visibility
		// symbol.
		String name = (split.length > 0) ? split[0] : "";
		String type = null;
		String defaultValue = null;
		String visibility = null;
		
		if (name == null || name.length() == 0) {
			throw new InplaceEditException(title, MessageBundle.Messages.getString(decodedStrings[1]));
		}
		name = name.trim();
		
		// The first character is taken as a visibility symbol only when the name is longer than
		// one character, so a one-character name is always kept as the name.
		if (name.length() > 1 && ClassMetamodelUtil.isModifierChar(name.charAt(0))) {
			visibility = name.charAt(0) + "";
			name = name.substring(1).trim();
		}
		
		// Rejects text made only of a visibility symbol and spaces, which is empty once the symbol
		// is removed.
		if (name.length() == 0) {
			throw new InplaceEditException(title, MessageBundle.Messages.getString(decodedStrings[1]));
		}
		
		// a separator must be followed by a type
		if (split.length == 1 || split[1].trim().length() == 0) {
			// A missing type is an error only when a separator was typed; text with no separator
			// simply has no type.
			if (indexOfColon >= 0) {
				throw new InplaceEditException(title, MessageBundle.Messages.getString(decodedStrings[2]));
			}
		}
		// The second part is trimmed and may still hold a default value after an equals sign.
		if (split.length > 1) {
			type = split[1].trim();
		}
		
		if (type != null) {
			// type may be just a type or a type followed by = followed by an expression
			int indexOfEqual = type.indexOf('=');
			
			// For a type part of "int = 5", the default becomes "5" and the type becomes "int".
			if (indexOfEqual >= 0) {
				defaultValue = type.substring(indexOfEqual + 1).trim();
				type = type.substring(0, indexOfEqual).trim();
				
				// "int =" gives an empty default and is rejected, and "= 5" gives an empty type
				// and is rejected below.
				if (defaultValue.length() == 0) {
					throw new InplaceEditException(title, MessageBundle.Messages.getString(decodedStrings[3]));
				}
				// the type is compulsory
				if (type.length() == 0) {
					throw new InplaceEditException(title, MessageBundle.Messages.getString(decodedStrings[2]));
				}
			}
			// A type ending in a dot, as in "java.util.", is rejected; an empty type also matches,
			// because lastIndexOf returns -1, which equals 0 - 1.
			int indexOfDot = type.lastIndexOf('.');
			if (indexOfDot == type.length() - 1) {
				throw new InplaceEditException(title, MessageBundle.Messages.getString(decodedStrings[0]));
			}
		}
		
		// Fixed layout read by setInplaceEditorText: 0 name, 1 type, 2 default value, 3 visibility
		// symbol.
		String[] result = new String[4];
		
		result[0] = name;
		result[1] = type;
		result[2] = defaultValue;
		result[3] = visibility;
		
		return result;
	}
	
	
	@Override
	public void setInplaceEditorText(EditingDomain editingDomain, Element element, String newText, Diagram diagram) throws InplaceEditException{
		// Parsing happens before any command is built, so invalid text throws without touching the
		// model.
		String[] split = parseEditorText(newText);
		
		Type type = null;
		VisibilityKind visibility = null;
		// Filled by the type resolver together with the command it extends; it is not read again
		// in this method.
		HashMap containments = new HashMap();
		
		CompoundCommand command = new CompoundCommand();
		command.setLabel(MessageBundle.Messages.getString(decodedStrings[10]));
		// type is null if the entered type could not be resolved
		if (split[1] != null) {
			// The resolver may append commands to the compound command, and it receives this
			// provider for its factory and naming methods.
			type = ClassMetamodelUtil.resolveType (split[1], element, diagram, command, containments, this);
			// The unresolved type aborts the edit before the command stack runs, so nothing
			// appended so far is executed.
			if (type == null) {
				throw new InplaceEditException(MessageBundle.Messages.getString(decodedStrings[4]), MessageBundle.Messages.getFormattedString(decodedStrings[11], new Object[] {split[1]}));
			}
		}
		// split[3] might be null if no visibility symbol was found
		if (split[3] != null) {
			// The symbol is mapped to a VisibilityKind; a null result leaves visibility unchanged,
			// because of the check below.
			visibility = ClassMetamodelUtil.toVisibility(split[3].charAt(0));
		}
		
		if (visibility != null) {
			command.append(SetCommand.create(editingDomain, element, UMLPackage.eINSTANCE.getNamedElement_Visibility(), visibility));
		}
		
		// Name and type are always set; when no type was entered, type is null and the property's
		// type is cleared.
		command.append(SetCommand.create(editingDomain, element, UMLPackage.eINSTANCE.getNamedElement_Name(), split[0]));
		command.append(SetCommand.create(editingDomain, element, UMLPackage.eINSTANCE.getTypedElement_Type(), type));		
		
		// default value may be null
		if (split[2] != null) {
			command.append(SetCommand.create(editingDomain, element, UMLPackage.eINSTANCE.getProperty_Default(), split[2]));
		}
		// Executing the compound command applies all the sets as one undoable step.
		editingDomain.getCommandStack().execute(command);			
	}

	@Override
	public List<ContentAssistItem> getContentAssistItems(
			Element element, String fullPropertyValue, ContentAssistContext context) {
		// Content assist is delegated with this provider, so completions use its naming and
		// element-creation methods.
		return ItemList.getContentAssistItems(element, fullPropertyValue, this, context);
	}
	
	@Override
	public int getCategory() {
		return 30;
	}
	
	@Override
	public int compare(Object o1, Object o2) {
		// Every pair compares as equal, so the comparator never reorders properties.
		return 0;
	}
	
	public boolean preserveNaturalOrdering() {
		return true;
	}

	@Override
	public void featureChanged(CopyContext copyContext, EObject consideredElement,
			FeatureChange featureChange) {
		// Only edits to a property's name produce a diagnostic during a copy.
		Property property = (Property)consideredElement;
		
		// Properties owned directly by an association are ignored.
		if (property.eContainer() instanceof Association) 
			return;
		
		// A change to any other feature is skipped; a null change is treated like a name change
		// and still adds a diagnostic.
		if (featureChange != null && !UMLPackage.eINSTANCE.getNamedElement_Name().equals(featureChange.getFeature())) {
			return;
		}
		
		// The message with key entry 14 is added to the copy context's diagnostics for this
		// property.
		ClassMetamodelUtil.addDiagnostic(consideredElement, copyContext.getDiagnostics(), MessageBundle.Messages.getString(decodedStrings[14]));
	}
	
	/**
	 * Has no effect; only feature changes are handled for properties.
	 */
	public void elementChanged(CopyContext copyContext, Element element, Set<EObject> intoOpposites, Set<EObject> fromOpposites) {
	}
	
	@Override
	public String getDocumentation(Element element) {
		return DocumentationUtil.getDocumentation(element);
	}
	
	@Override
	public void setDocumentation(Element element, String oldSelection, CompoundCommand cc) {
		DocumentationUtil.setDocumentation(element, oldSelection, cc, UMLPackage.eINSTANCE.getComment());
	}
	
	
	@Override
	public void notifyChanged(Notification notification) {
		// Assumes the notifier is a UML Element, as it is for the properties this provider adapts.
		Element element = (Element)notification.getNotifier(); 
		Object feature;
		
		if (notification.getEventType() == Notification.SET) {
			// Feature ID 4 is resolved against the Property class, and only SET events reach this
			// switch.
			switch (notification.getFeatureID(Property.class)){
			case 4:
				ClassMetamodelUtil.handleFeatureChange(element, this, notification);
				break;
			}
			// The feature is read the same way for every event type so the association check below
			// applies to all of them.
			feature = notification.getFeature();
		} else {
			feature = notification.getFeature();
		}
		
		// Type changes matter here only for properties owned by an association.
		if (feature == UMLPackage.eINSTANCE.getTypedElement_Type() && element.eContainer() instanceof Association) {
			Association association = (Association)element.eContainer();
			
			// Runs only for associations with exactly two navigable owned ends, so the opposite
			// end below is well defined.
			if (association.getNavigableOwnedEnds().size() == 2) {
				Type old = (Type)notification.getOldValue();
				Type newType = (Type)notification.getNewValue();
				// Both the old and the new type are notified, so each side can refresh; a null on
				// either side is skipped.
				if (old != null) {
					ClassMetamodelUtil.handleTypeChange(notification, old, this);
				}
				if (newType != null) { 
					ClassMetamodelUtil.handleTypeChange(notification, newType, this);
				}
				
				// The opposite end is index 0 unless that is the changed property itself, in which
				// case index 1 is used.
				Property end = association.getNavigableOwnedEnds().get(0);
				if (end == element) {
					end = association.getNavigableOwnedEnds().get(1);
				}
				if (end.getType() != null) {
					ClassMetamodelUtil.handleTypeChange(notification, end.getType(), this);
				}
			}
		}
		
		// The base class handling still runs last, so the standard EMF label and tree refresh is
		// kept.
		super.notifyChanged(notification);
	}
	
	@Override
	public List<ElementSelection> getRelationsAndElements(Element selectedElement) {
		// Collects every related selection with no relationship filter applied.
		List<ElementSelection> collectedElements = ClassMetamodelUtil.collectElements(selectedElement, (RelationshipFilter) null);
		
		List<ElementSelection> result = new ArrayList<ElementSelection>();
		for (int i = 0; i < collectedElements.size(); i++) {
			ElementSelection elementSelection = collectedElements.get(i);
			// Selections whose source is an association are dropped, so only the remaining
			// relations and elements are returned.
			if (!(elementSelection.getSource() instanceof Association)) {
				result.add(elementSelection);
			}
		}
		return result;
	}
	
	@Override
	public List<Element> getRelatedElements(Element selectedElement) {
		return null;
	}

	@Override
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(
			EObject eObject) {
		// The descriptors appear in the property sheet in the order they are added here.
		ArrayList<FlowerPropertyDescriptor> descriptors = new ArrayList<FlowerPropertyDescriptor>();
		addNameDescriptor(descriptors, eObject);
		addVisibilityDescriptor(descriptors, eObject);
		addTypeDescriptor(descriptors, eObject);
		addDefaultValueDescriptor(descriptors, eObject);
		addAggregationDescriptor(descriptors, eObject);
		addMultiplicityDescriptor(descriptors, eObject);
		addAssociationDescriptor(descriptors, eObject);
		return descriptors;
	} 
	
	protected void addNameDescriptor(Collection<FlowerPropertyDescriptor> propertyDescriptors, EObject eObject) {
		UmlPropertyDescriptors.addNameDescriptor(propertyDescriptors, eObject);
	}
	
	protected void addVisibilityDescriptor(Collection<FlowerPropertyDescriptor> propertyDescriptors, EObject eObject) {
		UmlPropertyDescriptors.addVisibilityDescriptor(propertyDescriptors, eObject);
	}

	protected void addTypeDescriptor(Collection<FlowerPropertyDescriptor> propertyDescriptors, EObject eObject) {
		UmlPropertyDescriptors.addStaticDescriptor(propertyDescriptors, eObject);
	}

	protected void addDefaultValueDescriptor(Collection<FlowerPropertyDescriptor> propertyDescriptors, EObject eObject) {
		UmlPropertyDescriptors.addDefaultValueDescriptor(propertyDescriptors, eObject);
	}

	protected void addAggregationDescriptor(Collection<FlowerPropertyDescriptor> propertyDescriptors, EObject eObject) {
		UmlPropertyDescriptors.addAggregationDescriptor(propertyDescriptors, eObject);
	}

	protected void addMultiplicityDescriptor(Collection<FlowerPropertyDescriptor> propertyDescriptors, EObject eObject) {
		UmlPropertyDescriptors.addLowerValueDescriptor(propertyDescriptors, eObject);
	}

	protected void addAssociationDescriptor(Collection<FlowerPropertyDescriptor> propertyDescriptors, EObject eObject) {
		UmlPropertyDescriptors.addUpperValueDescriptor(propertyDescriptors, eObject);
	}
	
	/**
	 * Turns an edited descriptor value into an EMF SetCommand chosen by the feature's ID, so it
	 * must stay in step with getPropertyValue.
	 */
	public void setPropertyValue(EObject eObject, FlowerPropertyDescriptor descriptor) {
		Command command = null;
		EStructuralFeature eFeature =  descriptor.getFeature();
		// The editing domain comes from the object itself, so the change goes through the same
		// command stack as other edits.
		EditingDomain editingDomain = EditingDomainUtil.getEditingDomain(eObject);
		switch (eFeature.getFeatureID()) {
		// Visibility and aggregation arrive as literal names and are converted back into enum
		// values; lower, upper and default are passed on unchanged.
		case 5 : // visibility
			command = SetCommand.create(editingDomain, eObject,
					eFeature, VisibilityKind.get((String) descriptor.getValue()));
			break;
			
		case 33 : // aggregation
			command = SetCommand.create(editingDomain, eObject,
					eFeature, AggregationKind.get((String) descriptor.getValue()));
			break;
			
		case 9 : // lower
			command = SetCommand.create(editingDomain, eObject,
					UMLPackage.eINSTANCE.getMultiplicityElement_Lower(), descriptor.getValue());
			break;
						
		case 8 : // upper
			command = SetCommand.create(editingDomain, eObject,
					UMLPackage.eINSTANCE.getMultiplicityElement_Upper(), descriptor.getValue());
			break;
			
		case 37 : // default value
			command = SetCommand.create(editingDomain, eObject,
					UMLPackage.eINSTANCE.getProperty_Default(), descriptor.getValue());
			break;

		// An unhandled feature throws before any command is created, so nothing runs.
		default:
			throw new IllegalStateException(decodedStrings[7] + eFeature);
		}
		// Only AbstractCommand instances can take a label; it is formatted from table entry 15
		// with the feature name.
		if (command instanceof AbstractCommand) {
			((AbstractCommand)command).setLabel(ResourceLookup.instance.getFormattedString(decodedStrings[15], new Object[] {eFeature.getName()}));
		}
		// Each property-sheet edit is executed as its own command, so it can be undone on its own.
		editingDomain.getCommandStack().execute(command);
	}
	
	public Object getPropertyValue(EObject eObject, FlowerPropertyDescriptor descriptor) {
		// Mirrors setPropertyValue case for case; an unknown feature ID throws the same
		// IllegalStateException.
		Property property = (Property)eObject;
		EStructuralFeature feature = descriptor.getFeature();
		switch (feature.getFeatureID()) {
		// Enum features are returned as literal names, the same form setPropertyValue converts
		// back.
		case 5 : return property.getVisibility().getName();
		case 33 : return property.getAggregation().getName();
		case 9 : return property.getLower();
		case 8 : return property.getUpper();
		case 37 : return property.getDefault();
		default:
			throw new IllegalStateException(decodedStrings[7] + feature);
		}
	}

	/**
	 * Only the annotations are exposed as children features.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// A new list is stored into the inherited field on every call, so only annotations are
		// ever reported as children.
		childrenFeatures = new ArrayList<EStructuralFeature>();
		childrenFeatures.add(EcorePackage.Literals.EMODEL_ELEMENT__EANNOTATIONS);
		return childrenFeatures;
	}
	
	@Override
	public String formatName(String name) {
		// Delegated so that naming rules are shared with the rest of the class metamodel.
		return ClassMetamodelUtil.formatName(name);
	}
	
	@Override
	public boolean isValidName(String name) {
		return ClassMetamodelUtil.isValidName(name);
	}
	
	/**
	 * Shared by all instances; index positions are fixed and used directly throughout the class.
	 */
	private static final String[] decodedStrings;

	/**
	 * Decodes the string table used by this provider.
	 */
	static {
		// Sixteen slots, one for each index from 0 to 15 used above.
		String[] strings = new String[16];

		char[] chars0 = "".toCharArray();
		int length0 = chars0.length;
		// Each character is XORed with one of five constants chosen by its index modulo 5, so the
		// constants repeat every five characters.
		for (int index0 = 0; length0 > index0; index0++) {
			chars0[index0] = (char) (chars0[index0] ^ (((index0 % 5)) == 0 ? 103
					: ((((index0 % 5)) == 1 ? 44
							: ((((index0 % 5)) == 2 ? 117
									: ((((index0 % 5)) == 3 ? 66 : 85))))))));
		}
		// The result is interned so equal entries share one String instance.
		strings[0] = new String(chars0).intern();

		char[] chars1 = "".toCharArray();
		int length1 = chars1.length;
		for (int index1 = 0; length1 > index1; index1++) {
			chars1[index1] = (char) (chars1[index1] ^ (((index1 % 5)) == 0 ? 103
					: ((((index1 % 5)) == 1 ? 44
							: ((((index1 % 5)) == 2 ? 117
									: ((((index1 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[1] = new String(chars1).intern();

		char[] chars2 = "".toCharArray();
		int length2 = chars2.length;
		for (int index2 = 0; length2 > index2; index2++) {
			chars2[index2] = (char) (chars2[index2] ^ (((index2 % 5)) == 0 ? 103
					: ((((index2 % 5)) == 1 ? 44
							: ((((index2 % 5)) == 2 ? 117
									: ((((index2 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[2] = new String(chars2).intern();

		char[] chars3 = "".toCharArray();
		int length3 = chars3.length;
		for (int index3 = 0; length3 > index3; index3++) {
			chars3[index3] = (char) (chars3[index3] ^ (((index3 % 5)) == 0 ? 103
					: ((((index3 % 5)) == 1 ? 44
							: ((((index3 % 5)) == 2 ? 117
									: ((((index3 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[3] = new String(chars3).intern();

		char[] chars4 = "".toCharArray();
		int length4 = chars4.length;
		for (int index4 = 0; length4 > index4; index4++) {
			chars4[index4] = (char) (chars4[index4] ^ (((index4 % 5)) == 0 ? 103
					: ((((index4 % 5)) == 1 ? 44
							: ((((index4 % 5)) == 2 ? 117
									: ((((index4 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[4] = new String(chars4).intern();

		char[] chars5 = "".toCharArray();
		int length5 = chars5.length;
		for (int index5 = 0; length5 > index5; index5++) {
			chars5[index5] = (char) (chars5[index5] ^ (((index5 % 5)) == 0 ? 103
					: ((((index5 % 5)) == 1 ? 44
							: ((((index5 % 5)) == 2 ? 117
									: ((((index5 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[5] = new String(chars5).intern();

		char[] chars6 = "".toCharArray();
		int length6 = chars6.length;
		for (int index6 = 0; length6 > index6; index6++) {
			chars6[index6] = (char) (chars6[index6] ^ (((index6 % 5)) == 0 ? 103
					: ((((index6 % 5)) == 1 ? 44
							: ((((index6 % 5)) == 2 ? 117
									: ((((index6 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[6] = new String(chars6).intern();

		char[] chars7 = "".toCharArray();
		int length7 = chars7.length;
		for (int index7 = 0; length7 > index7; index7++) {
			chars7[index7] = (char) (chars7[index7] ^ (((index7 % 5)) == 0 ? 103
					: ((((index7 % 5)) == 1 ? 44
							: ((((index7 % 5)) == 2 ? 117
									: ((((index7 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[7] = new String(chars7).intern();

		char[] chars8 = "".toCharArray();
		int length8 = chars8.length;
		for (int index8 = 0; length8 > index8; index8++) {
			chars8[index8] = (char) (chars8[index8] ^ (((index8 % 5)) == 0 ? 103
					: ((((index8 % 5)) == 1 ? 44
							: ((((index8 % 5)) == 2 ? 117
									: ((((index8 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[8] = new String(chars8).intern();

		char[] chars9 = "".toCharArray();
		int length9 = chars9.length;
		for (int index9 = 0; length9 > index9; index9++) {
			chars9[index9] = (char) (chars9[index9] ^ (((index9 % 5)) == 0 ? 103
					: ((((index9 % 5)) == 1 ? 44
							: ((((index9 % 5)) == 2 ? 117
									: ((((index9 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[9] = new String(chars9).intern();

		char[] chars10 = "".toCharArray();
		int length10 = chars10.length;
		for (int index10 = 0; length10 > index10; index10++) {
			chars10[index10] = (char) (chars10[index10] ^ (((index10 % 5)) == 0 ? 103
					: ((((index10 % 5)) == 1 ? 44
							: ((((index10 % 5)) == 2 ? 117
									: ((((index10 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[10] = new String(chars10).intern();

		char[] chars11 = "".toCharArray();
		int length11 = chars11.length;
		for (int index11 = 0; length11 > index11; index11++) {
			chars11[index11] = (char) (chars11[index11] ^ (((index11 % 5)) == 0 ? 103
					: ((((index11 % 5)) == 1 ? 44
							: ((((index11 % 5)) == 2 ? 117
									: ((((index11 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[11] = new String(chars11).intern();

		char[] chars12 = "".toCharArray();
		int length12 = chars12.length;
		for (int index12 = 0; length12 > index12; index12++) {
			chars12[index12] = (char) (chars12[index12] ^ (((index12 % 5)) == 0 ? 103
					: ((((index12 % 5)) == 1 ? 44
							: ((((index12 % 5)) == 2 ? 117
									: ((((index12 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[12] = new String(chars12).intern();

		char[] chars13 = "".toCharArray();
		int length13 = chars13.length;
		for (int index13 = 0; length13 > index13; index13++) {
			chars13[index13] = (char) (chars13[index13] ^ (((index13 % 5)) == 0 ? 103
					: ((((index13 % 5)) == 1 ? 44
							: ((((index13 % 5)) == 2 ? 117
									: ((((index13 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[13] = new String(chars13).intern();

		char[] chars14 = "".toCharArray();
		int length14 = chars14.length;
		for (int index14 = 0; length14 > index14; index14++) {
			chars14[index14] = (char) (chars14[index14] ^ (((index14 % 5)) == 0 ? 103
					: ((((index14 % 5)) == 1 ? 44
							: ((((index14 % 5)) == 2 ? 117
									: ((((index14 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[14] = new String(chars14).intern();

		char[] chars15 = "".toCharArray();
		int length15 = chars15.length;
		for (int index15 = 0; length15 > index15; index15++) {
			chars15[index15] = (char) (chars15[index15] ^ (((index15 % 5)) == 0 ? 103
					: ((((index15 % 5)) == 1 ? 44
							: ((((index15 % 5)) == 2 ? 117
									: ((((index15 % 5)) == 3 ? 66 : 85))))))));
		}
		strings[15] = new String(chars15).intern();
		// The final field is assigned once, after all sixteen entries are built.
		decodedStrings = strings;
	}

	

}
