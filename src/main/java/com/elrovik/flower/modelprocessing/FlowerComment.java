/*
 * UML comment implementation with a static enabled flag that starts false.
 */
package com.elrovik.flower.modelprocessing;

import org.eclipse.uml2.uml.internal.impl.CommentImpl;

public class FlowerComment extends CommentImpl {
	public static boolean enabled = false;
}
