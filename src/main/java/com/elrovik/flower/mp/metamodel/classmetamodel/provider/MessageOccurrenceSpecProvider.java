/*
 * Item provider for UML message occurrence specifications that supplies tree text, in-place
 * renaming, ordering with category 20 and property descriptors. Unlike the other providers here,
 * it offers no documentation, relation or content-assist access. It also runs the rename as a bare
 * SetCommand rather than inside a compound command.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.ComparatorUtil;
import com.elrovik.flower.modelprocessing.OrderedComparator;
import com.elrovik.flower.mp.ied.InplaceEditException;
import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.MessageOccurrenceSpecificationItemProvider;

public class MessageOccurrenceSpecProvider extends MessageOccurrenceSpecificationItemProvider implements OrderedComparator, PropertyDescriptorProvider {
	/**
	 * Bundle key for the rename command label, computed once in the static block below.
	 */
	private static final String commandLabel;

	// Decoded once when the class is loaded.
	static {
		char[] chars = ""
				.toCharArray();
		// Each character is XORed with one of five keys that cycle with position modulo 5, so
		// position 6 uses the case-1 key; the interned string becomes the bundle key.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 1;
					break;
				case 1:
					key = 77;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 73;
					break;
				default:
					key = 53;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		commandLabel = new String(chars).intern();
	}

	public MessageOccurrenceSpecProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public String getText(Object object) {
		// The tree shows the raw name, while editing starts from getLabel.
		return ((MessageOccurrenceSpecification) object).getName();
	}

	public String getInplaceEditorText(Element e) {
		// The cast throws ClassCastException for elements of any other type.
		return ((MessageOccurrenceSpecification) e).getLabel();
	}

	public void setInplaceEditorText(EditingDomain editingDomain, Element e, String newInplaceEditorText, Diagram diagram) throws InplaceEditException {
		// The label is set on the SetCommand itself, and the command stack runs it as one undoable
		// step.
		Command command = SetCommand.create(editingDomain, e, UMLPackage.eINSTANCE.getNamedElement_Name(), newInplaceEditorText);
		((SetCommand)command).setLabel(MessageBundle.Messages.getString(commandLabel));
		editingDomain.getCommandStack().execute(command);
	}

	public int compare(Object o1, Object o2) {
		return ComparatorUtil.compare(o1, o2);
	}

	public int getCategory() {
		// Fixed sort category; the sibling providers use 10, 30 and 50.
		return 20;
	}

	public boolean preserveNaturalOrdering() {
		return false;
	}

	@Override
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {
		// A fresh list on each call, filled through the addPropertyDescriptors hook that
		// subclasses can override.
		List<FlowerPropertyDescriptor> propertyDescriptors = new ArrayList<>();
		addPropertyDescriptors(propertyDescriptors, object);
		return propertyDescriptors;
	}
	
	/**
	 * Descendants can override this in order add own property descriptors
	 */
	protected void addPropertyDescriptors(Collection<FlowerPropertyDescriptor> propertyDescriptors, EObject object) {
		// The base hook adds only what UmlPropertyDescriptors.addNameDescriptor contributes.
		UmlPropertyDescriptors.addNameDescriptor(propertyDescriptors, object);
	}
}
