package com.elrovik.flower.modelprocessing;

/**
 * Gives access to a descriptor.
 */
public interface HasDescriptor {
	public FlowerDescriptor getDescriptor();
}
