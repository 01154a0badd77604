package com.elrovik.emf.compare.diff;

/**
 * Class 7 of the diff model: a difference in a reference.
 */
public interface ReferenceDiffElement extends DiffNode {
}
