/*
 * Keeps an AttributeModel in step with a DOM attribute on its parent element: creating sets the
 * attribute, syncing hands the pair to an AttributeSync2, and removing detaches the attribute
 * node.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.RepresentationSync;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class AttributeSync extends RepresentationSync<AttributeModel, Attr, Element> {
	private AttributeSync2 sync = new AttributeSync2();

	@Override
	protected Attr createRepresentation(AttributeModel abstractModel, Element parent) throws CodeSyncException {
		// setAttribute overwrites the value of an attribute that already has this name, so the
		// node fetched back by the same name is always the one just written.
		parent.setAttribute(abstractModel.getName(), abstractModel.getValue());
		return parent.getAttributeNode(abstractModel.getName());
	}

	@Override
	protected DeclarationResult syncRepresentation(AttributeModel attributeModel, Element parent,
			Attr concreteRepresentation) throws CodeSyncException {
		// The model is passed on as a CodeSyncElement and the DOM node as a plain Object.
		return sync.createSyncResult((CodeSyncElement) attributeModel, (Object) concreteRepresentation);
	}

	@Override
	protected void removeRepresentation(AttributeModel abstractModel, Element parent, Attr concreteRepresentation) {
		// Only the attribute node is detached; the parent element stays in the document.
		parent.removeAttributeNode(concreteRepresentation);
	}
}
