package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;

import unnamed.Declaration;

/**
 * Reads a member declaration of the ActionScript sources into its model element: each feature of
 * {@link #getStructuralFeatures()} that the element's class has gets the value of
 * {@link #toModelValue}, through {@link #applyToOperation}.
 *
 * @param <ME> the model element
 * @param <AE> the member declaration
 */
public abstract class NamedElementMapper<ME extends NamedElement, AE extends Declaration> extends SyncState<ME, AE> {

	/**
	 * The synchronizer of the annotations, that the member syncers share with their type.
	 */
	protected AnnotationSynchronizer annotationSync;

	/**
	 * The element being read.
	 */
	protected ME modelElement;

	public NamedElementMapper(SyncSettings settings, AnnotationSynchronizer annotationSync) {
		super(settings);
		this.annotationSync = annotationSync;
	}

	@Override
	public DeclarationResult synchronize(ME element, AE value) throws CodeSyncException {
		// Saved and restored, so a nested synchronize leaves the outer element in place, even on
		// an exception.
		ME previous = modelElement;
		modelElement = element;
		try {
			return super.synchronize(element, value);
		} finally {
			modelElement = previous;
		}
	}

	@Override
	protected Collection<EStructuralFeature> getSyncFeatures() {
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		for (EStructuralFeature feature : getStructuralFeatures()) {
			// Relies on modelElement, which synchronize sets. Features that the element's class
			// lacks are skipped, so eSet never gets them.
			if (modelElement.eClass().getEAllStructuralFeatures().contains(feature)) {
				features.add(feature);
			}
		}
		return features;
	}

	/**
	 * The features read: the name and the visibility.
	 */
	protected Collection<EStructuralFeature> getStructuralFeatures() {
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		features.add(UMLPackage.eINSTANCE.getNamedElement_Name());
		features.add(UMLPackage.eINSTANCE.getNamedElement_Visibility());
		return features;
	}

	@Override
	protected Object convertFeatureValue(EStructuralFeature feature, AE value) throws CodeSyncException {
		return toModelValue(feature, value);
	}

	/**
	 * The value that the declaration gives a feature.
	 */
	protected Object toModelValue(EStructuralFeature feature, AE item) {
		if (UMLPackage.eINSTANCE.getNamedElement_Name().equals(feature)) {
			return item.getOldValue();
		}
		if (UMLPackage.eINSTANCE.getNamedElement_Visibility().equals(feature)) {
			return CodeSyncAsUtil.toVisibilityKind(item.getVisibility());
		}
		// A subclass that adds features to getStructuralFeatures must override this method for
		// them.
		throw new IllegalArgumentException(String.valueOf(feature));
	}

	@Override
	protected void syncFeature(EStructuralFeature feature, ME element, Object value) {
		applyToOperation(feature, element, value);
	}

	/**
	 * Sets a feature of the element to the value read.
	 */
	protected void applyToOperation(EStructuralFeature feature, ME element, Object value) {
		element.eSet(feature, value);
	}

	@Override
	protected Object getSyncValue(EStructuralFeature feature, ME element) {
		// The current value is read directly from the element through eGet.
		return convertValue(feature, element);
	}

	/**
	 * The value that the sources show for a feature of the element.
	 */
	protected Object convertValue(EStructuralFeature feature, ME element) {
		return element.eGet(feature);
	}
}
