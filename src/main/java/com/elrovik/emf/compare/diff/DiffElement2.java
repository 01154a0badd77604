package com.elrovik.emf.compare.diff;

/**
 * Class 4 of the diff model: a difference of an element as a whole.
 */
public interface DiffElement2 extends DiffNode {
}
