package com.elrovik.emf.compare.match.metamodel;

import org.eclipse.emf.ecore.EObject;

/**
 * A match of a left and a right model, with its extensions and properties.
 */
public interface Match extends EObject {
}
