package com.elrovik.flower.modelprocessing;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;

/**
 * Makes new model elements.
 */
public class ElementCreator {

	/**
	 * @param parent the future owner of the element; the caller adds the element to it
	 * @return a new element of the class, made by the factory
	 */
	public static Element createElement(EFactory factory, EClass eClass, EObject parent) {
		// The cast throws ClassCastException when the class does not make a UML Element.
		return (Element) factory.create(eClass);
	}

	/**
	 * Prepares a new element for its future owner (the caller adds it): a named element without a name takes
	 * the name of its class, numbered to differ from the names of the owner's contents.
	 */
	public static void attachSemanticElement(Element element, EObject owner) {
		// Only a named element whose name is null gets a name; any name already set is kept.
		if (!(element instanceof NamedElement) || ((NamedElement) element).getName() != null) {
			return;
		}
		Set<String> names = new HashSet<String>();
		for (EObject child : owner.eContents()) {
			if (child instanceof NamedElement) {
				names.add(((NamedElement) child).getName());
			}
		}
		String name = element.eClass().getName();
		// Example: with Class and Class1 taken among the siblings, the new element is named
		// Class2.
		for (int i = 1; names.contains(name); i++) {
			name = element.eClass().getName() + i;
		}
		((NamedElement) element).setName(name);
	}
}
