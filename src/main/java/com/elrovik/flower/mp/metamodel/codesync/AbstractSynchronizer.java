package com.elrovik.flower.mp.metamodel.codesync;

/**
 * The scope in which a synchronizer resolves the names of types that it reads from the sources.
 */
public abstract class AbstractSynchronizer extends ResolutionScope {
}
