/*
 * Keeps the structural features registered for a mapping both in insertion order and by name, plus
 * a separate ordered list of references. References added through addReference go into neither the
 * feature list nor the map.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FeatureIndex implements FeatureMappingEntry {

	private List<EStructuralFeature> featureList = new ArrayList<EStructuralFeature>();
	private List<EReference> referenceList = new ArrayList<EReference>();
	/**
	 * Keyed by feature name; two features with the same name both stay in the list, but only the
	 * later one stays in the map.
	 */
	private Map<String, EStructuralFeature> featureMap = new HashMap<String, EStructuralFeature>();

	public List<EStructuralFeature> getFeatureList() {
		return featureList;
	}

	public List<EReference> getReferenceList() {
		return referenceList;
	}

	public Map<String, EStructuralFeature> getFeatureMap() {
		return featureMap;
	}

	public void addFeature(EStructuralFeature feature) {
		getFeatureList().add(feature);
		getFeatureMap().put(feature.getName(), feature);
	}

	public void addReference(EReference reference) {
		getReferenceList().add(reference);
	}
	

	/**
	 * Returns the live ordered list, not a copy, so callers see later additions.
	 */
	public Collection<EStructuralFeature> getFeatures() {
		return getFeatureList();
	}
}
