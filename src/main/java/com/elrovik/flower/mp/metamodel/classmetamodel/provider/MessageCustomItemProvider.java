/*
 * Adapts UML Message elements for the Flower editors: labels, in-place renaming, related
 * lifelines, property-sheet editing of name and message sort, delete handling and the icon. The
 * property sheet flow starts in getPropertyDescriptors, which lists the sort names as options.
 * getPropertyValue reads the sort's name, and setPropertyValue turns the chosen name back into a
 * MessageSort literal. Every edit is wrapped in an EMF SetCommand and run on the editing domain's
 * command stack. Bundle keys, the icon key and error texts come from the STRINGS table, and
 * several methods branch on the static PackageItemProvider2.depth.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.RelationProvider;
import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.mp.command.ViewCommandParameter;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.metamodel.classmetamodel.command.MessageOccurrenceFilterCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.PropertyValueAccessor;
import com.elrovik.flower.mp.propeditor.ResourceLookup;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.modelprocessing.RelationshipFilter;
import com.elrovik.flower.modelprocessing.OrderedComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageEnd;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.MessageSort;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.MessageItemProvider;

public class MessageCustomItemProvider extends MessageItemProvider 
		implements ContentAssistProvider, OrderedComparator, RelationProvider, PropertyDescriptorProvider, PropertyValueAccessor {
	/**
	 * Index use: 0 is the set-property command label key, 1 the error for a null feature, 2 the
	 * prefix for unsupported features, 3 the message-sort descriptor label key, 4 the icon key and
	 * 5 the rename command label key.
	 */
	private static final String[] STRINGS = new String[] {
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode("")
	};

	/**
	 * Each character is XORed with one of five fixed values chosen by its index modulo 5,
	 * repeating every five characters; the result is interned so equal strings share one instance.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 114;
					break;
				case 1:
					key = 109;
					break;
				case 2:
					key = 98;
					break;
				case 3:
					key = 114;
					break;
				default:
					key = 38;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Only forwards the adapter factory to the generated UML2 provider.
	 */
	public MessageCustomItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/*************************************************************************************************************************
	 * Content assist
	 ************************************************************************************************************************/
	@Override
	public List<ContentAssistItem> getContentAssistItems(Element context, String feature, ContentAssistContext caContext) {
		// Content assist is not offered for messages; callers receive null rather than an empty
		// list.
		return null;
	}

	/*************************************************************************************************************************
	 * Text & in place editing
	 ************************************************************************************************************************/
	@Override
    public String getText(Object object) {
        // The tree shows the raw name, which may be null for an unnamed message, while the
        // in-place editor below starts from getLabel.
        return ((Message)object).getName();
    }

	public String getInplaceEditorText(Element mmElement) {
		return ((Message)mmElement).getLabel();
	}

	public void setInplaceEditorText(EditingDomain editingDomain, Element mmElement, String newText, Diagram diagramElement) 
				throws com.elrovik.flower.mp.ied.InplaceEditException {
		// The rename is an undoable SetCommand on NamedElement.name, labelled from the bundle and
		// run on the domain's command stack.
		Command command = SetCommand.create(editingDomain, mmElement, UMLPackage.eINSTANCE.getNamedElement_Name(), newText);
		((SetCommand)command).setLabel(MessageBundle.Messages.getString(STRINGS[5]));
		editingDomain.getCommandStack().execute(command);
	}
	
	/*************************************************************************************************************************
	 * Filter
	 ************************************************************************************************************************/
	@Override
	public int compare(Object object1, Object object2) {
		// Every pair of messages compares as equal, so this comparator never orders messages
		// against each other.
		return 0;
	}

	@Override
	public int getCategory() {
		// Fixed category reported through OrderedComparator; the lifeline provider in this package
		// reports 10.
		return 30;
	}

	@Override
	public boolean preserveNaturalOrdering() {
		return false;
	}

	/*************************************************************************************************************************
	 * Relations
	 ************************************************************************************************************************/
	@Override
	public List<Element> getRelatedElements(Element mmElement) {
		// Capacity two matches the two ends, send and receive, that can each add one element.
		List<Element> relatedElements = new ArrayList<Element>(2); 
		Message message = (Message)mmElement;
		MessageEnd messageEnd = message.getSendEvent();
		// With depth zero the send end's first covered element is added, then the receive end's,
		// so a message from lifeline A to B yields [A, B]; each end present must be a
		// MessageOccurrenceSpecification that covers at least one element, or the cast or get(0)
		// fails.
		if (PackageItemProvider2.depth == 0) {
			if (messageEnd != null) {			// the send event might be null
				relatedElements.add(((MessageOccurrenceSpecification)message.getSendEvent()).getCovereds().get(0));
			}
			messageEnd = message.getReceiveEvent();
		}
		// When depth is not zero messageEnd still holds the send end, so the receive end's first
		// covered element is added only if the send end is non-null.
		if (messageEnd != null) {
			relatedElements.add(((MessageOccurrenceSpecification)message.getReceiveEvent()).getCovereds().get(0));
		}

		return relatedElements;
	}

	@Override
	public List<ElementSelection> getRelationsAndElements(Element mmElement) {
		// The cast gives the null argument the RelationshipFilter type, which picks the matching
		// ClassMetamodelUtil overload.
		return ClassMetamodelUtil.getRelationsAndElements(mmElement, (RelationshipFilter) null);		
	}

	/*************************************************************************************************************************
	 * Properties property sheet
	 ************************************************************************************************************************/
	@Override
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject mmElement) {
		// The name descriptor comes first, then the message-sort descriptor, which fixes their
		// order in the sheet.
		List<FlowerPropertyDescriptor> props = new ArrayList<FlowerPropertyDescriptor>();
		addPropertyDescriptors(props, mmElement);
		addMessageSortDescriptor(props, mmElement);
		return props;
	}

	protected void addPropertyDescriptors(Collection<FlowerPropertyDescriptor> props, EObject cmElement) {
		UmlPropertyDescriptors.addNameDescriptor(props, cmElement);
	}

	protected void addMessageSortDescriptor(Collection<FlowerPropertyDescriptor> props, EObject cmElement) {
		// With depth zero every MessageSort name is offered in the enumeration's declared order;
		// with any other depth the loop stops after the first name.
		int depth = PackageItemProvider2.depth;
		Collection<String> optionalValues = new ArrayList<String>();
		for (Iterator<MessageSort> mit = MessageSort.VALUES.iterator(); mit.hasNext();) {
			MessageSort ms = mit.next();
			optionalValues.add(ms.getName());
			if (depth != 0) {
				break;
			}
		}
		Message message = (Message)cmElement;
		// The descriptor carries the bundle label, the current sort's name as its value, the
		// options and the Message.messageSort feature that getPropertyValue and setPropertyValue
		// switch on by ID.
		FlowerPropertyDescriptor propertyDescriptor = new FlowerPropertyDescriptor(
				MessageBundle.Messages.getString(STRINGS[3]), 
				message.getMessageSort().getName(), optionalValues, 
				UMLPackage.eINSTANCE.getMessage_MessageSort());
		props.add(propertyDescriptor);
	}

	public Object getPropertyValue(EObject cmElement, FlowerPropertyDescriptor propertyDescriptor) {
		Message message = (Message)cmElement;
		EStructuralFeature feature = propertyDescriptor.getFeature();
		// Feature ID 11 is the only case handled; any other feature falls through to the
		// exception, whose text is the STRINGS[2] prefix followed by the feature.
		switch (feature.getFeatureID()) {
		case 11:
			return message.getMessageSort().getName();
		}
		throw new IllegalStateException(STRINGS[2] + feature);
	}

	public void setPropertyValue(EObject cmElement, FlowerPropertyDescriptor propertyDescriptor) {
		int depth = PackageItemProvider2.depth;
		EStructuralFeature feature = propertyDescriptor.getFeature();
		Object domainOwner = feature;
		// With depth zero a null feature is rejected before use, and the editing domain is looked
		// up from the edited element rather than from the feature.
		if (depth == 0) {
			if (feature == null) throw new IllegalStateException(STRINGS[1]);
			domainOwner = cmElement;
		}
		
		EditingDomain domain = EditingDomainUtil.getEditingDomain((EObject)domainOwner);
		Object newValue = feature;
		if (depth == 0) {
			// Only feature ID 11 is accepted, and its new value is taken from the descriptor; any
			// other feature throws.
			switch (feature.getFeatureID()) {
				case 11:
					newValue = propertyDescriptor.getValue();
					break;
				default:
					throw new IllegalStateException(STRINGS[2] + feature);
			}
		}
		
		// MessageSort.get turns the chosen name back into the enumeration literal before it is
		// set, so the descriptor holds names and the model holds literals.
		Command command = SetCommand.create(domain, cmElement, feature, MessageSort.get((String)newValue));
		// The label is formatted from the STRINGS[0] resource with the feature's name as its
		// single argument.
		if (depth != 0 || command instanceof AbstractCommand) {
			((AbstractCommand)command).setLabel(ResourceLookup.instance.getString(STRINGS[0], new Object[]{feature.getName()}));
		}
		// Running on the domain's command stack makes the change undoable like the rename.
		domain.getCommandStack().execute(command);
	}

	/*************************************************************************************************************************
	 * Modifiers
	 ************************************************************************************************************************/
	@Override
	public Command createCommand(Object owner, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter parameter) {
		// Delete requests get a MessageOccurrenceFilterCommand instead of EMF's default
		// DeleteCommand; a ViewCommandParameter is passed whole, and any other parameter passes
		// only its collection.
		if (commandClass == DeleteCommand.class) {
			if (parameter instanceof ViewCommandParameter) {
				return new MessageOccurrenceFilterCommand(domain, ((ViewCommandParameter)parameter));
			} else {
				return new MessageOccurrenceFilterCommand(domain, parameter.getCollection());
			}
		}

		// All other command classes keep the generated UML2 behaviour.
		return super.createCommand(owner, domain, commandClass, parameter);
	}

	@Override
	public Object getImage(Object object) {
		// The icon is loaded from this plugin's resources by the STRINGS[4] key, and overlayImage
		// then applies EMF's usual per-object overlay.
		Object img = getResourceLocator().getImage(STRINGS[4]);
		return overlayImage(object, img);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Strings and images resolve through ClassMetamodelEditPlugin rather than the UML2 edit
		// plugin.
		return ClassMetamodelEditPlugin.instance;
	}
}
