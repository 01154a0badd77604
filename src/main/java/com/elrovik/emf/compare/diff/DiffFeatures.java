package com.elrovik.emf.compare.diff;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The features of a reference difference that its property sheet shows.
 */
public interface DiffFeatures {

	/**
	 * Only the reference difference class owns these; other differences lack them.
	 */
	EStructuralFeature LABEL = ComparisonState.defaultState.label;

	EStructuralFeature VALUE = ComparisonState.defaultState.value;

	EStructuralFeature TYPE = ComparisonState.defaultState.type;
}
