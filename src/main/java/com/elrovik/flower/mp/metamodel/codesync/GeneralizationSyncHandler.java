/*
 * Synchronizes a UML generalization with a code declaration of type T, limiting sync to its
 * general reference. Values read for that feature are turned into a type name. When syncing
 * replaces one general element with another, the old and new pair is recorded in the sync
 * context's replaced-elements map, keyed by the generalization.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

public abstract class GeneralizationSyncHandler<T> extends SyncState<Generalization, T> {
	public GeneralizationSyncHandler(SyncSettings syncSettings) {
		super(syncSettings);
	}

	@Override
	protected Collection<EStructuralFeature> getSyncFeatures() {
		// The single-element list makes the general reference the only feature the base state
		// compares and writes.
		return Arrays.asList(new EStructuralFeature[] { UMLPackage.eINSTANCE.getGeneralization_General() });
	}

	@Override
	protected void syncFeature(EStructuralFeature feature, Generalization object, Object value) {
		// For feature ID 8, the general value is read before and after the superclass write so
		// that a swap can be detected.
		if (feature.getFeatureID() == 8) {
			Object oldValue = object.eGet(UMLPackage.eINSTANCE.getGeneralization_General());
			super.syncFeature(feature, object, value);
			Object newValue = object.eGet(UMLPackage.eINSTANCE.getGeneralization_General());
			// A pair is stored only when both values exist, so setting a general from null or
			// clearing it records nothing. A later replacement for the same generalization
			// overwrites the earlier entry.
			if (oldValue != null && newValue != null) {
				syncContext.getReplacedElements().put(object, new Element[] { (Element) oldValue, (Element) newValue });
			}
			return;
		}
		super.syncFeature(feature, object, value);
	}

	@Override
	protected Object getSyncValue(EStructuralFeature feature, Generalization object) {
		if (UMLPackage.eINSTANCE.getGeneralization_General().equals(feature)) {
			// Compared as a type name relative to the generalization, not as the element itself.
			return CodeSyncUtil2.getTypeName((EObject) object, (Type) object.getGeneral());
		}
		return super.getSyncValue(feature, object);
	}

	@Override
	protected DeclarationResult createResult(Generalization owner, T declaration) {
		// Owner and declaration are not used; every call yields a fresh empty result.
		return new DeclarationResult();
	}
}
