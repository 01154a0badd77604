package com.elrovik.emf.compare.diff;

/**
 * The element differs from its counterpart as a whole (added, removed or changed on both sides).
 */
public interface ElementDiff extends DiffElement2 {
}
