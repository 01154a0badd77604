/*
 * Checked exception that carries only a message.
 */
package com.elrovik.flower.modelprocessing;

public class FlowerException extends Exception {
	
	private static final long serialVersionUID = -8370187190153633421L;

	public FlowerException(String message) {
		super(message);
	}
	
}
