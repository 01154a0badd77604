package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.function.Predicate;

import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;

/**
 * The tests by which a synchronizer takes an existing model element for a new element of the sources.
 */
public class Matchers {

	/**
	 * A model element not linked to the sources yet.
	 */
	public static final Predicate<Object> DEFAULT = new Predicate<Object>() {
		public boolean test(Object element) {
			// An object that is not a UML element always matches; a UML element matches only while
			// it has no linked element.
			return !(element instanceof Element) || !ElementUtil.hasLinkedElement((Element) element);
		}
	};
}
