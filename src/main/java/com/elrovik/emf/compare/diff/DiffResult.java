package com.elrovik.emf.compare.diff;

/**
 * The root group of a comparison, as the diff builder gives it.
 */
public interface DiffResult extends DiffGroup {
}
