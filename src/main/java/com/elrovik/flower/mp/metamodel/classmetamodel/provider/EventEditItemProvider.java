/*
 * Declares the same editor interfaces as the other providers for UML events, but every added
 * method is a fixed stub: queries return null, 0 or false, and both setters do nothing. Labels,
 * children and the default item property descriptors come unchanged from the UML2
 * EventItemProvider.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.modelprocessing.DocumentationAccess;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.ied.InplaceEditException;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.modelprocessing.OrderedComparator;
import com.elrovik.flower.modelprocessing.RelationProvider;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.edit.providers.EventItemProvider;

public class EventEditItemProvider
	extends EventItemProvider implements ContentAssistProvider, OrderedComparator, DocumentationAccess, RelationProvider, PropertyDescriptorProvider {

	public EventEditItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public List<ContentAssistItem> getContentAssistItems(Element element, String fieldId, ContentAssistContext context) {return null;}
	public String getInplaceEditorText(Element element) {return null;}
	/**
	 * Does nothing, so text typed into an in-place editor for an event makes no model change and
	 * pushes no command.
	 */
	public void setInplaceEditorText(EditingDomain editingDomain, Element element, String text, Diagram diagram) throws InplaceEditException {}
	/**
	 * Returns 0 for any pair, so this comparator ranks all events equal, and every event reports
	 * category 0.
	 */
	public int compare(Object object1, Object object2) {return 0;}
	public int getCategory() {return 0;}
	public boolean preserveNaturalOrdering() {return false;}
	public String getDocumentation(Element element) {return null;}
	public void setDocumentation(Element element, String text, CompoundCommand cmd) {}
	public List<Element> getRelatedElements(Element element) {return null;}
	public List<ElementSelection> getRelationsAndElements(Element element) {return null;}
	/**
	 * Returns null rather than an empty collection, so callers get no descriptor list for events.
	 */
	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {return null;}
}
