package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;

/**
 * Makes new model elements.
 */
public class ElementCreator {

	/**
	 * @param parent the future owner of the element; the caller adds the element to it
	 * @return a new element of the class, made by the factory
	 */
	public static Element createElement(EFactory factory, EClass eClass, EObject parent) {
		return (Element) factory.create(eClass);
	}
}
