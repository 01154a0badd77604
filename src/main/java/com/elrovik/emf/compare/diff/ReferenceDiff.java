package com.elrovik.emf.compare.diff;

/**
 * A reference differs; resolved by detaching the element.
 */
public interface ReferenceDiff extends ReferenceDiffElement, FeatureDiff {
}
