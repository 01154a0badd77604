package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncEntry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The features that a code sync element shows besides those of its sync manager: the features recorded in its
 * code sync entries that the element has.
 */
public class FeatureProvider {

	/**
	 * Never null. An object that is not a code sync element gives an empty list. The features come
	 * in the order of the entries, each one once.
	 */
	public static List<EStructuralFeature> getExtraFeatures(EObject object) {
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		if (object instanceof CodeSyncElement) {
			for (CodeSyncEntry entry : ((CodeSyncElement) object).getEntries().values()) {
				EStructuralFeature feature = entry == null ? null : entry.getFeature();
				// Skips null entries, features already listed, and features that are not among the
				// element's own class features.
				if (feature != null && !features.contains(feature)
						&& object.eClass().getEAllStructuralFeatures().contains(feature)) {
					features.add(feature);
				}
			}
		}
		return features;
	}
}
