package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The structural features mapped for one element type ({@link AbstractSyncManager#getMappings()}).
 */
public interface FeatureMappingEntry {

	/**
	 * The features of one mapped element type.
	 */
	Collection<EStructuralFeature> getFeatures();
}
