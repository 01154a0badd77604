/*
 * Contract for handlers that react to one feature change in a copy context, given the dependency,
 * its annotation, the source object and lists of source and destination children, and identify
 * themselves by key and description. The three maps are interface fields, so they are implicitly
 * public static final and shared by all code. They index handler lists by name, by label and by
 * structural feature; being plain HashMaps, they have no synchronization.
 */
package com.elrovik.flower.modelprocessing;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.uml2.uml.Dependency;

public interface ChangeHandler {
	
	public String getKey();

	public String getDescription();

	public void handleChange(Dependency dependency, EAnnotation annotation, CopyContext context, EObject sourceEObject, FeatureChange featureChange, 
			List<EObject> sourceRequestChildren, List<EObject> destinationRequestChildren);
	
	public Map<String, List<ChangeHandler>> handlersByName = new HashMap<String, List<ChangeHandler>>();

	public Map<String, List<ChangeHandler>> handlersByLabel = new HashMap<String, List<ChangeHandler>>();

	public Map<EStructuralFeature, List<ChangeHandler>> handlersByFeature = new HashMap<EStructuralFeature, List<ChangeHandler>>();

}
