/*
 * Adapts UML decision nodes for the editor: the label and in-place editing work through the node's
 * name, while sorting and documentation go to shared utilities and relations come from
 * ClassMetamodelUtil. An in-place edit builds one compound command that sets the name, then runs
 * it on the editing domain's command stack. One kind of SET notification is passed to
 * ClassMetamodelUtil before the inherited handling. Owned comments are dropped from the child
 * list.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.DocumentationAccess;
import com.elrovik.flower.modelprocessing.DocumentationUtil;
import com.elrovik.flower.modelprocessing.ComparatorUtil;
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
import org.eclipse.uml2.uml.DecisionNode;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.DecisionNodeItemProvider;

public class DecisionNodeItemProvider2 extends DecisionNodeItemProvider implements
		ContentAssistProvider, OrderedComparator, DocumentationAccess, RelationProvider, PropertyDescriptorProvider {
	
	public DecisionNodeItemProvider2(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<ContentAssistItem> getContentAssistItems(Element modelElement, String text, ContentAssistContext context) {
		return null;
	}

	@Override
	public String getText(Object object) {
		// The cast is unchecked, so any object that is not a DecisionNode throws
		// ClassCastException. The label is the raw name, which is null for an unnamed node.
		DecisionNode decisionNode = (DecisionNode) object;				
		return decisionNode.getName();
	}
	
	@Override
	public String getInplaceEditorText(Element modelElement) {
		// Editing starts from getLabel, but setInplaceEditorText writes the name feature, so the
		// text offered and the text stored can differ when the label is not the plain name.
		DecisionNode d = (DecisionNode)modelElement;
		return d.getLabel();
	}
	
	/**
	 * Resource key for the undo label of the rename command, resolved once when the class loads.
	 */
	private static final String commandLabelKey = decode("");

	/** Reverses the XOR encoding applied to the string constants of this class. */
	private static String decode(String encoded) {
		// Each character is XORed with one of five keys chosen by its index modulo 5, so index 7
		// uses the case-2 key. Applying the same keys a second time restores the input.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 87;
				break;
			case 1:
				key = 19;
				break;
			case 2:
				key = 124;
				break;
			case 3:
				key = 62;
				break;
			default:
				key = 15;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning yields one shared String instance for each distinct result.
		return new String(chars).intern();
	}

	@Override
	public void setInplaceEditorText(EditingDomain editingDomain, Element modelElement, String text, Diagram diagram)
			throws InplaceEditException {
		// Wrapping the single SetCommand in a labelled compound command gives the undo stack one
		// named step.
		CompoundCommand cc = new CompoundCommand();
		cc.setLabel(MessageBundle.Messages.getString(commandLabelKey));
		// The command is built through the editing domain, so once it runs on the command stack
		// the name change can be undone.
		cc.append(SetCommand.create(editingDomain, modelElement, UMLPackage.eINSTANCE.getNamedElement_Name(), text));
		editingDomain.getCommandStack().execute(cc);
	}
	
	@Override
	public int compare(Object object1, Object object2) {
		// Compares the objects themselves, unlike the package provider, which compares their
		// qualified text.
		return ComparatorUtil.compareValues(object1, object2);
	}
	
	@Override
	public int getCategory() {
		// Every decision node returns the same value, so all nodes share one category.
		return 40;
	}
	
	@Override
	public boolean preserveNaturalOrdering() {
		return false;
	}

	@Override
	public String getDocumentation(Element element) {
		return DocumentationUtil.getDocumentation(element);
	}
	
	@Override
	public void setDocumentation(Element element, String text, CompoundCommand result) {
		// Passes the UML Comment metaclass to DocumentationUtil together with the caller's
		// compound command.
		DocumentationUtil.setDocumentation(element, text, result, UMLPackage.eINSTANCE.getComment());
	}

	@Override
	public List<Element> getRelatedElements(Element element) {
		return null;
	}

	@Override
	public List<ElementSelection> getRelationsAndElements(Element element) {
		// The cast gives the null filter a static type, which decides overload resolution if
		// several getRelationsAndElements variants exist.
		return ClassMetamodelUtil.getRelationsAndElements(element, (RelationshipFilter)null);
	}

	@Override
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {
		// Builds a new list on each call. addPropertyDescriptors is the hook that subclasses
		// extend, and here it adds only the name descriptor.
		Collection<FlowerPropertyDescriptor> pds = new ArrayList<FlowerPropertyDescriptor>();
		addPropertyDescriptors(pds, object);
		return pds;
	}

	protected void addPropertyDescriptors(Collection<FlowerPropertyDescriptor> pds, EObject object) {
		UmlPropertyDescriptors.addNameDescriptor(pds, object);
	}
	
	@Override
	public void notifyChanged(Notification notification) {
		// Only a SET notification whose feature ID, resolved against Class, equals 4 reaches
		// ClassMetamodelUtil, with the notifier taken as the new owner. That handler runs first,
		// and every notification still reaches super.notifyChanged.
		if(notification.getEventType() == Notification.SET) {
			if(notification.getFeatureID(Class.class) == 4) {
				Element newOwner = (Element)notification.getNotifier();
				ClassMetamodelUtil.handleNotification(newOwner, this, notification);
			}
		}
		super.notifyChanged(notification);
	}
	
	/** Leaves the owned comments out of the children. */
	@Override
	public Collection<?> getChildren(Object object) {
		// Works on a copy, so removing comments never alters the collection the superclass
		// returned; the remaining children keep their order.
		List<Object> childrenList = new ArrayList<Object>(super.getChildren(object));
		for(Iterator<Object> it=childrenList.iterator();it.hasNext();) {
			Object o = it.next();
			if(o instanceof Comment) {
				it.remove();
			}
		}
		return childrenList;
	}
	
	@Override
	public ResourceLocator getResourceLocator() {
		// Messages and images for this adapter come from the ClassMetamodelEditPlugin singleton.
		return ClassMetamodelEditPlugin.instance;
	}
}
