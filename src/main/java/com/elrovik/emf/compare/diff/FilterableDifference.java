package com.elrovik.emf.compare.diff;

/**
 * A difference that the compare input's filter may hide.
 */
public interface FilterableDifference extends Difference {
}
