package com.elrovik.flower.mp.metamodel.codesyncas;

import org.w3c.dom.Element;

/**
 * Holds the XML element that a model element is written into ({@link ValueHolder#getElementHolder()}).
 */
public interface ElementHolder {

	/**
	 * The element must have a parent, because setDescription inserts the comment before it.
	 */
	Element getElement();
}
