/*
 * Item provider for UML initial nodes that matches the activity provider in tree text, in-place
 * renaming, documentation, relations and property descriptors, with sort category 10. It adds two
 * behaviours. SET notifications for feature id 4 are routed to
 * ClassMetamodelUtil.handleNotification before the inherited handling runs. Comments are also
 * filtered out of the node's children. The rename label key is computed once when the class loads
 * and is shared by all instances.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.ComparatorUtil;
import com.elrovik.flower.modelprocessing.DocumentationAccess;
import com.elrovik.flower.modelprocessing.DocumentationUtil;
import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.modelprocessing.OrderedComparator;
import com.elrovik.flower.modelprocessing.RelationProvider;
import com.elrovik.flower.modelprocessing.RelationshipFilter;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.ied.InplaceEditException;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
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
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InitialNode;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.InitialNodeItemProvider;

public class InitialNodeProvider extends InitialNodeItemProvider implements ContentAssistProvider, OrderedComparator, DocumentationAccess, RelationProvider, PropertyDescriptorProvider {

	/**
	 * Bundle key for the rename command label; only the static initializer assigns it.
	 */
	private static final String commandLabel;

	// Decoded once when the class is loaded.
	static {
		char[] chars = "".toCharArray();
		// Each character is XORed with a key chosen by its position modulo 5; for example,
		// position 8 takes the case-3 key. The result is interned before it is used as the bundle
		// key.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 71;
					break;
				case 1:
					key = 36;
					break;
				case 2:
					key = 40;
					break;
				case 3:
					key = 64;
					break;
				default:
					key = 70;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		commandLabel = new String(chars).intern();
	}

	public InitialNodeProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<ContentAssistItem> getContentAssistItems(Element container, String pattern, ContentAssistContext ca) {
		// Returns null, not an empty list, so callers need a null check.
		return null;
	}

	/**
	 * Returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The tree shows the raw name, while the in-place editor below opens with getLabel.
		return ((InitialNode) object).getName();
	}

	@Override
	public String getInplaceEditorText(Element e) {
		return ((InitialNode) e).getLabel();
	}

	@Override
	public void setInplaceEditorText(EditingDomain editingDomain, Element e, String newInplaceEditorText, Diagram diagram) throws InplaceEditException {
		// Wrapping the single SetCommand gives the step its bundle label, and executing it on the
		// domain's command stack keeps the rename undoable.
		CompoundCommand command = new CompoundCommand();
		command.setLabel(MessageBundle.Messages.getString(commandLabel));
		command.append(SetCommand.create(editingDomain, e, UMLPackage.eINSTANCE.getNamedElement_Name(), newInplaceEditorText));
		editingDomain.getCommandStack().execute(command);
	}

	public int compare(Object o1, Object o2) {
		return ComparatorUtil.compare(o1, o2);
	}

	public int getCategory() {
		// The lowest category among these providers; the others are 20 for message occurrence
		// specifications, 30 for opaque actions and 50 for activities.
		return 10;
	}

	public boolean preserveNaturalOrdering() {
		return false;
	}

	@Override
	public String getDocumentation(Element element) {
		return DocumentationUtil.getDocumentation(element);
	}

	@Override
	public void setDocumentation(Element element, String documentation, CompoundCommand cC) {
		DocumentationUtil.setDocumentation(element, documentation, cC, UMLPackage.eINSTANCE.getComment());
	}

	@Override
	public List<Element> getRelatedElements(Element element) {
		return null;
	}

	@Override
	public List<ElementSelection> getRelationsAndElements(Element object) {
		// The cast just gives the null filter argument its type.
		return ClassMetamodelUtil.getRelationsAndElements(object, (RelationshipFilter) null);
	}

	@Override
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {
		// A fresh list on each call, filled through the overridable addPropertyDescriptors hook.
		List<FlowerPropertyDescriptor> propertyDescriptors = new ArrayList<>();
		addPropertyDescriptors(propertyDescriptors, object);
		return propertyDescriptors;
	}
	
	protected void addPropertyDescriptors(Collection<FlowerPropertyDescriptor> propertyDescriptors, EObject object) {
		UmlPropertyDescriptors.addNameDescriptor(propertyDescriptors, object);
	}
	
	@Override
	public void notifyChanged(Notification notification) {
		try {
			// Both tests must pass: the event type is SET, and the feature id resolved against
			// Class.class is 4. Other changes skip the helper. The helper runs before
			// super.notifyChanged, so its handling comes first.
			if (notification.getEventType() == Notification.SET && notification.getFeatureID(Class.class) == 4) {
				ClassMetamodelUtil.handleNotification((Element)notification.getNotifier(), this, notification);
			}
			super.notifyChanged(notification);
		} catch (InplaceEditException e) {
			throw e;
		}
	}
	
	@Override
	public Collection<?> getChildren(Object object) {
		// Copies the inherited children into a new list, so that removing entries leaves the
		// collection returned by super untouched.
		List<Object> children = new ArrayList<>(super.getChildren(object));
		for (Iterator<Object> iterator = children.iterator(); iterator.hasNext();) {
			Object child = iterator.next();
			try {
				// Comments are dropped from the tree: a child list holding one comment and two
				// other elements comes back with just those two.
				if (child instanceof Comment) {
					iterator.remove();
				}
			} catch (InplaceEditException e) {
				throw e;
			}
		}
		return children;
	}
	public ResourceLocator getResourceLocator() {
        // Strings and images come from the plugin singleton, which delegates to the Ecore and UML
        // edit plugins.
        return ClassMetamodelEditPlugin.instance;
    }   
}
