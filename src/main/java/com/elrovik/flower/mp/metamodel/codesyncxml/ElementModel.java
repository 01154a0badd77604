package com.elrovik.flower.mp.metamodel.codesyncxml;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Classifier;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

/**
 * A representation of the model object '<em><b>Element Model</b></em>': an XML element of a sync
 * model, named as its tag, with its child elements and its attributes.
 */
public interface ElementModel extends Classifier, CodeSyncElement {

	/**
	 * Composite list: adding a child also sets that child's parent, its opposite.
	 */
	EList<ElementModel> getChildren();

	/**
	 * Transient and single-valued. It is the opposite of children, so setting it moves the element
	 * into that parent's list.
	 */
	ElementModel getParent();

	void setParent(ElementModel value);

	EList<AttributeModel> getAttributeModels();

	/**
	 * The DOM element that the element was last read from or written to ({@link #getSource()}).
	 */
	default Object getElement() {
		return getSource();
	}
}
