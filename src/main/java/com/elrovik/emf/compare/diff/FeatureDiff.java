package com.elrovik.emf.compare.diff;

/**
 * The values of {@link #getFeature()} differ between the element and its counterpart.
 */
public interface FeatureDiff extends FeatureDiffElement {
}
