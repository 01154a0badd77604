package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Element;

/**
 * A model element that a nested view of a code sync element refers to ({@link NestedViewDescriptor}).
 */
public interface ReferencedElement extends Element {
}
