package com.elrovik.flower.modelprocessing;

/**
 * The {@link SelectionTextController} as its views extend it.
 */
public abstract class OperationCallback extends SelectionTextController {
}
