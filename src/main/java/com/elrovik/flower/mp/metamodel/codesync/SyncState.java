package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Syncs the features of one model element with the value read for it from the sources: each feature that
 * the value gives another value gets it.
 * 
 * @param <ME> the model element
 * @param <AE> the value read from the sources
 */
public abstract class SyncState<ME extends EObject, AE> {

	/**
	 * The pass of the sync that runs: 0 while the elements are read, higher once the model elements are
	 * only reordered.
	 */
	public static int state;

	/**
	 * The settings of the whole run, shared with the other syncers that got the same object.
	 */
	protected SyncSettings syncContext;

	public SyncState(SyncSettings syncContext) {
		this.syncContext = syncContext;
	}

	public DeclarationResult synchronize(ME element, AE value) throws CodeSyncException {
		// Features are synced one by one in the order getSyncFeatures returns them.
		for (EStructuralFeature feature : getSyncFeatures()) {
			Object modelValue = convertFeatureValue(feature, value);
			// A null source value writes only when the element holds a non-null value; equal
			// values are skipped, so an unchanged feature is never set again.
			if (modelValue == null ? element.eGet(feature) != null : !modelValue.equals(element.eGet(feature))) {
				syncFeature(feature, element, modelValue);
			}
		}
		// The result is built only after every feature has been brought in line with the sources.
		return createResult(element, value);
	}

	/**
	 * The features that the sources give a value.
	 */
	protected abstract Collection<EStructuralFeature> getSyncFeatures();

	/**
	 * The value of <code>feature</code> that the value read from the sources gives.
	 */
	protected abstract Object convertFeatureValue(EStructuralFeature feature, AE value) throws CodeSyncException;

	/**
	 * Sets a feature of the element to the value that the sources give.
	 */
	protected void syncFeature(EStructuralFeature feature, ME element, Object value) {
		// With EMF's eSet, a many-valued feature has its whole list replaced by the contents of
		// the value.
		element.eSet(feature, value);
	}

	/**
	 * The value that the sources show for <code>feature</code> of the element.
	 */
	protected Object getSyncValue(EStructuralFeature feature, ME element) {
		// By default the value shown is just what the model holds now.
		return element.eGet(feature);
	}

	/**
	 * Syncs what the features leave out (nested elements); nothing by default.
	 */
	protected DeclarationResult createResult(ME element, AE value) throws CodeSyncException {
		// A new empty result each call, so callers may change it without touching others.
		return new DeclarationResult();
	}
}
