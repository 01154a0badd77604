package com.elrovik.flower.modelprocessing;

/**
 * Marker interface.
 */
public interface FlowerMarker {
	
}
