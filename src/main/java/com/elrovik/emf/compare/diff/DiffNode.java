package com.elrovik.emf.compare.diff;

/**
 * {@link DiffElement} under the name that {@link DiffSwitch} dispatches on; every difference is one.
 */
public interface DiffNode extends DiffElement {
}
