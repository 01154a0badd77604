/*
 * Single yes-or-no query on whether something is currently enabled.
 */
package com.elrovik.flower.modelprocessing;

public interface EnablementCheck {

	public boolean isEnabled();
	
}
