package com.elrovik.flower.modelprocessing;

/**
 * Adapter type marking the item providers that filter the elements they show.
 */
public interface ElementFilter {
}
