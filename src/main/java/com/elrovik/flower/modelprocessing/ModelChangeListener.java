/*
 * Receives model changes within a copy context: per element, with the sets of added and removed
 * objects, and per object, with a single feature change.
 */
package com.elrovik.flower.modelprocessing;

import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.uml2.uml.Element;

public interface ModelChangeListener {
	
	public void elementChanged(CopyContext copyContext, Element element, Set<EObject> added, Set<EObject> removed);
	
	public void featureChanged(CopyContext copyContext, EObject eObject, FeatureChange featureChange);

}
