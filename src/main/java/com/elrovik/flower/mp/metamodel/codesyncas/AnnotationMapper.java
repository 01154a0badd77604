package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;

import unnamed.Context;

/**
 * Reads a metadata tag of the ActionScript sources into its annotation: the name of the tag is the source
 * of the annotation.
 */
public class AnnotationMapper extends SyncState<CodeSyncAnnotation, Context> {

	public AnnotationMapper(SyncSettings settings) {
		super(settings);
	}

	/**
	 * Only the annotation source is synced, so convertFeatureValue needs to handle that one
	 * feature.
	 */
	@Override
	protected Collection<EStructuralFeature> getSyncFeatures() {
		return Collections.<EStructuralFeature>singletonList(EcorePackage.Literals.EANNOTATION__SOURCE);
	}

	@Override
	protected Object convertFeatureValue(EStructuralFeature feature, Context tag) {
		if (EcorePackage.Literals.EANNOTATION__SOURCE.equals(feature)) {
			return tag.getName();
		}
		// Any other feature disagrees with getSyncFeatures and is rejected, with the feature named
		// in the message.
		throw new IllegalArgumentException(String.valueOf(feature));
	}
}
