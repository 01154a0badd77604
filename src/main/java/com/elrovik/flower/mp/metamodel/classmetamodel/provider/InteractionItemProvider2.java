/*
 * Adapts UML interactions for the editor, using the same rename flow as the decision node
 * provider. The shown text comes from the name and the editable text from the label. An edit
 * becomes one labelled SetCommand on the name, run through the editing domain's command stack.
 * Ordering compares the objects' own values under a fixed category, the property sheet shows only
 * the name, and message occurrence specifications are kept out of the child list.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.ComparatorUtil;
import com.elrovik.flower.modelprocessing.OrderedComparator;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.ied.InplaceEditException;
import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.InteractionItemProvider;

/** Provider for {@link Interaction}. */
public class InteractionItemProvider2 extends InteractionItemProvider implements
		ContentAssistProvider, OrderedComparator, PropertyDescriptorProvider {
	
	public InteractionItemProvider2(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	@Override
	public List<ContentAssistItem> getContentAssistItems(Element modelElement, String text, ContentAssistContext context) {
		return null;
	}

	@Override
	public String getText(Object object) {
		// The cast is unchecked, and the label is the raw name, which is null when unset.
		Interaction interaction = (Interaction) object;				
		return interaction.getName();
	}
	
	@Override
	public String getInplaceEditorText(Element modelElement) {
		// Editing starts from getLabel, while the write path sets the name feature, so the two
		// texts can differ.
		Interaction d = (Interaction)modelElement;
		return d.getLabel();
	}
	
	/**
	 * Undo label key for the rename command, resolved once at class load.
	 */
	private static final String commandLabelKey = decode("");

	/** Reverses the XOR encoding applied to the string constants of this class. */
	private static String decode(String encoded) {
		// Uses the same cycling five-key XOR as the decision node provider, with its own key
		// values; position i uses the key for i modulo 5, so position 5 reuses the case-0 key.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 71;
				break;
			case 1:
				key = 58;
				break;
			case 2:
				key = 43;
				break;
			case 3:
				key = 13;
				break;
			default:
				key = 29;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	public void setInplaceEditorText(EditingDomain editingDomain, Element modelElement, String text, Diagram diagram)
			throws InplaceEditException {
		// A labelled compound command makes the rename a single named step on the undo stack.
		CompoundCommand cc = new CompoundCommand();
		cc.setLabel(MessageBundle.Messages.getString(commandLabelKey));
		// Writes the name feature directly; the label read by getInplaceEditorText is not set.
		cc.append(SetCommand.create(editingDomain, modelElement, UMLPackage.eINSTANCE.getNamedElement_Name(), text));
		editingDomain.getCommandStack().execute(cc);
	}
	
	@Override
	public int compare(Object object1, Object object2) {
		// The objects are passed to ComparatorUtil as they are, not their labels or qualified
		// text.
		return ComparatorUtil.compareValues(object1, object2);
	}
	
	@Override
	public int getCategory() {
		// Every interaction returns this same category value.
		return 60;
	}	
	
	@Override
	public boolean preserveNaturalOrdering() {
		return false;
	}

	@Override
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {
		// Builds a fresh list on each call; the hook adds only the name descriptor.
		Collection<FlowerPropertyDescriptor> pds = new ArrayList<FlowerPropertyDescriptor>();
		addPropertyDescriptors(pds, object);
		return pds;
	}
	
	protected void addPropertyDescriptors(Collection<FlowerPropertyDescriptor> pds, EObject object) {
		UmlPropertyDescriptors.addNameDescriptor(pds, object);
	}
	
	/** Leaves the message occurrence specifications out of the children. */
	@Override
	public Collection<?> getChildren(Object object) {
		// Filters a copy, so the superclass's collection is left as it was and the children that
		// are not MessageOccurrenceSpecification keep their order.
		List<Object> childrenList = new ArrayList<Object>(super.getChildren(object));
		for(Iterator<Object> it=childrenList.iterator();it.hasNext();) {
			Object o = it.next();
			if(o instanceof MessageOccurrenceSpecification) {
				it.remove();
			}
		}
		return childrenList;
	}
	
	@Override
	public ResourceLocator getResourceLocator() {
		// Resources are fetched from the ClassMetamodelEditPlugin singleton.
		return ClassMetamodelEditPlugin.instance;
	}
}
