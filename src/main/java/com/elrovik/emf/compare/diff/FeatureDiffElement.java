package com.elrovik.emf.compare.diff;

/**
 * Class 5 of the diff model: a difference in the values of one feature.
 */
public interface FeatureDiffElement extends DiffNode {
}
