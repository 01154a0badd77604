/*
 * Declares an object that supplies two SWT images.
 */
package com.elrovik.flower.mp.eclipse.uml4as;

import org.eclipse.swt.graphics.Image;

/**
 * Supplies two images.
 */
public interface ImagePair {
	
	public Image getSecondImage();
	
	public Image getFirstImage();

}
