/*
 * Keeps an ElementModel in step with a DOM element, depending on the shared
 * ElementSync2.nestingDepth. At depth 0, creating builds the element in the parent's document and
 * inserts it, and removing takes it out along with a preceding text node. At any other depth,
 * creating builds the element without inserting it and raises CodeSyncXmlContext.depth, and
 * removing does nothing. Recording an element also stores its parent in
 * ElementSync2.elementsByState.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.RepresentationSync;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class ElementSync extends RepresentationSync<ElementModel, Element, Element> {
	private ElementSync2 sync = new ElementSync2();

	@Override
	protected Element createRepresentation(ElementModel abstractModel, Element parent) throws CodeSyncException {
		int nestingDepth = ElementSync2.nestingDepth;
		// Created through the parent's owner document so that it can be inserted under the parent.
		Element result = parent.getOwnerDocument().createElement(abstractModel.getName());
		// at nesting depth 0 the element is flagged when it has no children and inserted into the parent;
		// otherwise only the context depth is increased
		if (nestingDepth == 0) {
			if (abstractModel.getChildren().isEmpty()) {
				// The flag is set only when the model has no children at creation time.
				DomUtil.setElementFlag(result, true);
			}
			DomUtil.insertIndented(parent, result);
		}
		if (nestingDepth != 0) {
			CodeSyncXmlContext.depth++;
		}
		return result;
	}

	@Override
	protected DeclarationResult syncRepresentation(final ElementModel abstractModel, Element parent,
			final Element concreteRepresentation) throws CodeSyncException {
		return sync.createSyncResult((CodeSyncElement) abstractModel, (Object) concreteRepresentation);
	}

	@Override
	protected void removeRepresentation(ElementModel abstractModel, Element parent, Element concreteRepresentation) {
		Node sibling = concreteRepresentation.getPreviousSibling();
		// At a non-zero depth nothing is removed, just as createRepresentation inserts nothing at
		// that depth.
		if (ElementSync2.nestingDepth != 0) {
			return;
		}
		// A text node just before the element is removed as well, so no stray text is left behind
		// where the element was.
		if (sibling instanceof Text) {
			concreteRepresentation.getParentNode().removeChild(sibling);
		}
		concreteRepresentation.getParentNode().removeChild(concreteRepresentation);
	}

	@Override
	protected void recordElement(ElementModel abstractModel, Element parent, Element wrapper, Element concreteRepresentation) {
		super.recordElement(abstractModel, parent, wrapper, concreteRepresentation);
		// Runs after the base recording, mapping the model to the DOM parent it was recorded
		// under.
		ElementSync2.elementsByState.put(abstractModel, parent);
	}
}
