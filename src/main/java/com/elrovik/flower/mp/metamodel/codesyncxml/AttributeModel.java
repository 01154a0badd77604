package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.uml2.uml.NamedElement;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

/**
 * A representation of the model object '<em><b>Attribute Model</b></em>': an attribute of an XML
 * element of a sync model, with its name and value.
 */
public interface AttributeModel extends NamedElement, CodeSyncElement {

	/**
	 * The attribute's text. It is null until set, since the value feature declares no default.
	 */
	String getValue();

	void setValue(String value);
}
