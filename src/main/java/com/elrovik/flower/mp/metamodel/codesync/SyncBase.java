package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Element;

/**
 * Writes one model element (<code>ME</code>) into the declaration that stands for it in the sources
 * (<code>AE</code>): each mapped feature of the element is given to {@link #setFeatureValue}, then the
 * nested items and the annotations are written.
 * <p>
 * The subclasses name the same hooks in several ways: the mapped features are {@link #getSyncFeatures()},
 * {@link #defaultFeatures()} or {@link #getTrackedFeatures()}, a feature is written by
 * {@link #setFeatureValue} or {@link #applyFeatureValue}, and the annotations by
 * {@link #createAnnotations} or {@link #collectAnnotations}; each default hands over to the next name.
 *
 * @param <ME> the model element
 * @param <AE> the declaration of the sources
 */
public abstract class SyncBase<ME extends Element, AE> {

	/**
	 * Writes the element into its declaration.
	 */
	public DeclarationResult sync(ME element, AE declaration) throws CodeSyncException {
		// performSync and applyFeatures both end here, so overriding createSyncItem changes all
		// three entry points.
		return createSyncItem(element, declaration);
	}

	/**
	 * {@link #sync} for callers that only know the element and the declaration as objects.
	 */
	@SuppressWarnings("unchecked")
	public DeclarationResult performSync(Object element, Object declaration) throws CodeSyncException {
		// ME erases to Element, so a non-Element fails here with ClassCastException. The
		// declaration's type is not checked here.
		return sync((ME) element, (AE) declaration);
	}

	/**
	 * Writes the features of the element into its declaration (the form used by the member syncers).
	 */
	public DeclarationResult applyFeatures(ME element, AE declaration) throws CodeSyncException {
		return sync(element, declaration);
	}

	/**
	 * Writes the mapped features of the element, then its annotations; the subclasses add the nested items.
	 */
	@SuppressWarnings("unchecked")
	protected DeclarationResult createSyncItem(ME element, AE declaration) throws CodeSyncException {
		// A null collection writes no features, but the annotations are still written.
		Collection<EStructuralFeature> features = getMappedFeatures(element);
		if (features != null) {
			for (EStructuralFeature feature : features) {
				// a feature of another metamodel than the element's one has no value to write
				if (element.eClass().getEAllStructuralFeatures().contains(feature)) {
					// A mapped feature that no subclass writes ends in the exception of
					// applyFeatureValue.
					setFeatureValue(feature, declaration, element.eGet(feature));
				}
			}
		}
		DeclarationResult result = new DeclarationResult();
		result.merge(createAnnotations(element, declaration));
		return result;
	}

	/**
	 * The features written for the given element; {@link #getSyncFeatures()} by default.
	 */
	@SuppressWarnings("rawtypes")
	protected Collection getMappedFeatures(ME element) {
		// Raw type, so a subclass may return any collection. The loop above treats each item as an
		// EStructuralFeature.
		return getSyncFeatures();
	}

	/**
	 * The features written for each element of this syncer; {@link #defaultFeatures()} by default.
	 */
	protected Collection<EStructuralFeature> getSyncFeatures() {
		return defaultFeatures();
	}

	/**
	 * The features of the element type; {@link #getTrackedFeatures()} by default.
	 */
	protected Collection<EStructuralFeature> defaultFeatures() {
		return getTrackedFeatures();
	}

	/**
	 * The features that this syncer writes; none by default.
	 */
	protected Collection<EStructuralFeature> getTrackedFeatures() {
		// A new list on each call. With the default chain, no feature is written.
		return new ArrayList<EStructuralFeature>();
	}

	/**
	 * Writes the value of a feature into the declaration; {@link #applyFeatureValue} by default.
	 */
	protected void setFeatureValue(EStructuralFeature feature, AE declaration, Object value) throws CodeSyncException {
		applyFeatureValue(feature, declaration, value);
	}

	/**
	 * Writes the value of a feature into the declaration; a feature that the subclass does not write is an
	 * error.
	 */
	protected void applyFeatureValue(EStructuralFeature feature, AE declaration, Object value) throws CodeSyncException {
		// IllegalArgumentException is unchecked, so it escapes the CodeSyncException handling of
		// callers.
		throw new IllegalArgumentException(String.valueOf(feature));
	}

	/**
	 * Writes the annotations of the element; {@link #collectAnnotations} by default.
	 */
	protected DeclarationResult createAnnotations(ME element, AE declaration) throws CodeSyncException {
		return collectAnnotations(element, declaration);
	}

	/**
	 * Writes the annotations of the element; none by default.
	 */
	protected DeclarationResult collectAnnotations(ME element, AE declaration) throws CodeSyncException {
		return new DeclarationResult();
	}
}
