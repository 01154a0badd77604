package com.elrovik.flower.modelprocessing;

/**
 * Gives the text of an object; the contributions of the code sync registry.
 */
public interface LabelProvider2 extends LabelProvider {
}
