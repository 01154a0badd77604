package com.elrovik.emf.compare.diff;

/**
 * An attribute's value differs; resolved by copying the value across.
 */
public interface AttributeDiff extends FeatureDiff, AttributeDiffElement {
}
