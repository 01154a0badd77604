/*
 * Item provider for UML activities that supplies tree text, in-place renaming, ordering,
 * documentation, relations and property descriptors to the editor. Reads go straight to the
 * activity or to shared helpers (ComparatorUtil, DocumentationUtil, ClassMetamodelUtil). The one
 * write, renaming, goes through the editing domain's command stack under a label key that is
 * computed when the class loads. Property descriptors are built on each call through the
 * overridable addPropertyDescriptors hook. Strings and images resolve through the
 * ClassMetamodelEditPlugin singleton.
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
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.ActivityItemProvider;

public class ActivityProvider extends ActivityItemProvider implements ContentAssistProvider, OrderedComparator, DocumentationAccess, RelationProvider, PropertyDescriptorProvider {

	/**
	 * Message-bundle key for the rename command label, shared by every instance of this provider.
	 */
	private static final String commandLabel;

	// Decoded once when the class is loaded.
	static {
		char[] chars = "".toCharArray();
		// Each character is XORed with one of five keys, chosen by its position modulo 5, so index
		// 7 uses the case-2 key and index 10 the case-0 key; the interned result is the key later
		// looked up in MessageBundle.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 114;
					break;
				case 1:
					key = 21;
					break;
				case 2:
					key = 7;
					break;
				case 3:
					key = 79;
					break;
				default:
					key = 112;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		commandLabel = new String(chars).intern();
	}

	public ActivityProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<ContentAssistItem> getContentAssistItems(Element container, String pattern, ContentAssistContext ca) {
		// Callers get null, not an empty list, so they must check for null before iterating.
		return null;
	}

	@Override
	public String getText(Object object) {
		// The tree shows the raw name, while the in-place editor below opens with getLabel
		// instead; the cast throws ClassCastException for anything that is not an Activity.
		return ((Activity) object).getName();
	}

	@Override
	public String getInplaceEditorText(Element e) {
		return ((Activity) e).getLabel();
	}

	@Override
	public void setInplaceEditorText(EditingDomain editingDomain, Element e, String newInplaceEditorText, Diagram diagram) throws InplaceEditException {
		// The single name SetCommand is wrapped in a CompoundCommand so that it carries the bundle
		// label, and running it on the domain's command stack makes the rename one undoable step.
		CompoundCommand command = new CompoundCommand();
		command.setLabel(MessageBundle.Messages.getString(commandLabel));
		command.append(SetCommand.create(editingDomain, e, UMLPackage.eINSTANCE.getNamedElement_Name(), newInplaceEditorText));
		editingDomain.getCommandStack().execute(command);
	}

	public int compare(Object o1, Object o2) {
		return ComparatorUtil.compare(o1, o2);
	}

	/**
	 * Fixed sort category for activities; the sibling providers use 10 for initial nodes, 20 for
	 * message occurrence specifications and 30 for opaque actions.
	 */
	public int getCategory() {
		return 50;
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
		// Passes the caller's compound command through to DocumentationUtil, together with the UML
		// Comment metaclass.
		DocumentationUtil.setDocumentation(element, documentation, cC, UMLPackage.eINSTANCE.getComment());
	}

	@Override
	public List<Element> getRelatedElements(Element element) {
		return null;
	}

	@Override
	public List<ElementSelection> getRelationsAndElements(Element object) {
		// The cast only gives the null argument the RelationshipFilter type.
		return ClassMetamodelUtil.getRelationsAndElements(object, (RelationshipFilter) null);
	}

	@Override
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {
		// A new list is made on each call and filled by the addPropertyDescriptors hook, so
		// subclasses extend the result by overriding the hook rather than this method.
		List<FlowerPropertyDescriptor> propertyDescriptors = new ArrayList<>();
		addPropertyDescriptors(propertyDescriptors, object);
		return propertyDescriptors;
	}
	
	public ResourceLocator getResourceLocator() {
		// Resolves strings and images through the shared plugin singleton, which is constructed
		// with the Ecore and UML edit plugins as its delegate locators.
		return ClassMetamodelEditPlugin.instance;
	}

	/**
	 * Descendants can override this in order add own property descriptors
	 */
	protected void addPropertyDescriptors(Collection<FlowerPropertyDescriptor> propertyDescriptors, EObject object) {
		UmlPropertyDescriptors.addNameDescriptor(propertyDescriptors, object);
	}
}
