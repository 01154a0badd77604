/*
 * Adapts the UML2 item provider for activity final nodes to the editor's content-assist, ordering,
 * documentation, relation and property-descriptor interfaces. Tree text comes from the node's
 * name. The in-place editor reads the node's label and writes the typed text back to the name
 * through one labelled compound command on the editing domain's command stack. Documentation and
 * relation queries are forwarded to DocumentationUtil and ClassMetamodelUtil, and the property
 * sheet gets a name descriptor from UmlPropertyDescriptors. Children shown in the tree leave out
 * Comment objects, and one kind of SET notification is handed to the class metamodel before the
 * inherited handling runs.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.modelprocessing.DocumentationAccess;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.ied.InplaceEditException;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUtil;
import static com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle.Messages;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.modelprocessing.OrderedComparator;
import com.elrovik.flower.modelprocessing.RelationProvider;
import com.elrovik.flower.modelprocessing.DocumentationUtil;
import com.elrovik.flower.modelprocessing.ComparatorUtil;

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
import org.eclipse.uml2.uml.ActivityFinalNode;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.ActivityFinalNodeItemProvider;

public class ActivityFinalNodeEditProvider
	extends ActivityFinalNodeItemProvider implements ContentAssistProvider, OrderedComparator, DocumentationAccess, RelationProvider, PropertyDescriptorProvider {

	public ActivityFinalNodeEditProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Returns null for every element and field id instead of a list of proposals.
	 */
	public List<ContentAssistItem> getContentAssistItems(Element element, String fieldId, ContentAssistContext context) {
		return null;
	}

	/**
	 * The cast throws ClassCastException for any object that is not an ActivityFinalNode, and an
	 * unnamed node gives its null name as the text.
	 */
	public String getText(Object object) {
		ActivityFinalNode node = (ActivityFinalNode) object;
		return node.getName();
	}

	/**
	 * Reads the label, while getText and the setter below both use the name feature, so the text
	 * shown for editing can differ from the text that is stored.
	 */
	public String getInplaceEditorText(Element element) {
		return ((ActivityFinalNode)element).getLabel();
	}
	
	/**
	 * Wrapping the single SetCommand in a compound command lets the stack record one undoable step
	 * under the localized label, and executing on the domain's stack keeps the change undoable.
	 */
	@Override
	public void setInplaceEditorText(EditingDomain editingDomain, Element element, String text, Diagram diagram) throws InplaceEditException {
		CompoundCommand compoundCommand = new CompoundCommand(); 
		compoundCommand.setLabel(Messages.getString(COMMAND_LABEL_KEY));
		compoundCommand.append(SetCommand.create(editingDomain, element,
				UMLPackage.eINSTANCE.getNamedElement_Name(), text));
		editingDomain.getCommandStack().execute(compoundCommand);
	}
	

	/**
	 * Ordering is delegated to ComparatorUtil, and every activity final node reports the fixed
	 * category 20 with natural ordering switched off.
	 */
	public int compare(Object object1, Object object2) {
		return ComparatorUtil.compare(object1, object2);
	}
	
	public int getCategory() {
		return 20;
	}
	
	public boolean preserveNaturalOrdering() {return false;}

	public String getDocumentation(Element element) {
		return DocumentationUtil.getDocumentation(element);
	}

	/**
	 * Passes the caller's compound command and the UML Comment metaclass on to DocumentationUtil,
	 * and nothing is executed in this method itself.
	 */
	public void setDocumentation(Element element, String text, CompoundCommand compoundCommand) {
		DocumentationUtil.setDocumentation(element, text, compoundCommand, UMLPackage.eINSTANCE.getComment());
	}
	
	public List<Element> getRelatedElements(Element element) {return null;}
	
	/**
	 * The second argument is always null for this node type.
	 */
	public List<ElementSelection> getRelationsAndElements(Element element) {
		return ClassMetamodelUtil.getRelationsAndElements(element, null);
	}
	
	/**
	 * Builds a new list on each call and fills it through addPropertyDescriptors, so a subclass
	 * that overrides that hook changes what is returned here.
	 */
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {
		ArrayList<FlowerPropertyDescriptor> itemPropertyDescriptors = new ArrayList<FlowerPropertyDescriptor>();
		addPropertyDescriptors(itemPropertyDescriptors,object);
		return itemPropertyDescriptors;
	}

	protected void addPropertyDescriptors(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		UmlPropertyDescriptors.addNameDescriptor(itemPropertyDescriptors, object);	
	}
	
	@Override
	public void notifyChanged(Notification notification) {
		// a SET of feature 4 is passed on to the class metamodel before the default handling
		if (notification.getEventType() == Notification.SET
				&& notification.getFeatureID(Class.class) == 4)
			ClassMetamodelUtil.handleNotification((Element) notification.getNotifier(), this, notification);

		// The inherited handling runs for every notification, including one already passed to the
		// class metamodel, which sees it first.
		super.notifyChanged(notification);
	}
		
	/**
	 * Computed once during class initialization, before any instance method can read it for the
	 * command label.
	 */
	private static final String COMMAND_LABEL_KEY = decodeCommandLabelKey();

	/**
	 * XORs each character of the literal with a key character picked by its position modulo 5,
	 * then interns the resulting string.
	 */
	private static String decodeCommandLabelKey() {
		String s = "";
		char[] b = s.toCharArray();
		int length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? ')' :  i % 5 == 1 ? '|' :  i % 5 == 2 ? '5' :  i % 5 == 3 ? 'e' : '2';
		}
		return new String(b).intern();
	}
	
	@Override
	public Collection<?> getChildren(Object object) {
		// Copies the inherited children into a new list so that removing elements does not change
		// the collection returned by the superclass.
		List<?> children = new ArrayList<>(super.getChildren(object));
		Iterator<?> it = children.iterator();
		// Iterator.remove is used because removing through the list while iterating would throw
		// ConcurrentModificationException.
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof Comment) {
				it.remove();
			}
		}
		return children;
	}
	
	@Override
	public ResourceLocator getResourceLocator() {
		// Inherited string and image lookups resolve against the class metamodel edit plugin
		// instance.
		return ClassMetamodelEditPlugin.instance;
	}
}
