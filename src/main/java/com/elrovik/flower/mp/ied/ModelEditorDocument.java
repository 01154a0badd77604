package com.elrovik.flower.mp.ied;

/**
 * The document that a model editor shows: held as the selection of a
 * {@link com.elrovik.flower.modelprocessing.SelectionHolder} and handed to the updates that a
 * synchronisation makes (none of its users reads more of it than its identity).
 */
public class ModelEditorDocument {
}
