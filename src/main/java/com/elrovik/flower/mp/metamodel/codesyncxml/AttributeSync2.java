/*
 * Copies an attribute model's name and value onto its DOM attribute, changes only what differs,
 * and always reports a true result.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;

import org.w3c.dom.Attr;

/**
 * Writes an XML attribute model into its DOM attribute ({@link AttributeSync}): its name and value.
 */
public class AttributeSync2 {

	public DeclarationResult createSyncResult(CodeSyncElement abstractModel, Object concreteRepresentation) {
		AttributeModel attributeModel = (AttributeModel) abstractModel;
		Attr attr = (Attr) concreteRepresentation;
		if (!attr.getName().equals(attributeModel.getName())) {
			// A DOM rename may return a different node, so the value step below works on the
			// returned one; the namespace URI is kept.
			attr = (Attr) attr.getOwnerDocument().renameNode(attr, attr.getNamespaceURI(), attributeModel.getName());
		}
		// A null model value leaves the DOM value unchanged.
		if (attributeModel.getValue() != null && !attributeModel.getValue().equals(attr.getValue())) {
			attr.setValue(attributeModel.getValue());
		}
		DeclarationResult result = new DeclarationResult();
		result.value = true;
		return result;
	}
}
