/*
 * A CommandCounter subclass with one shared INSTANCE built from an interned constant, though its
 * public constructor allows more instances.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.modelprocessing.CommandCounter;

public class CodeSyncLiteralType extends CommandCounter {

	private static final String text = "".intern();

	public static final CodeSyncLiteralType INSTANCE = new CodeSyncLiteralType(text);
	
	public CodeSyncLiteralType(String name) {
		super(name);
	}

}
