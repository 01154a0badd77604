/*
 * Describes the code-sync element class to the superclass, using the fixed NAME, an id from the
 * caller and SyncToggleListener.class. NAME is built once at class load by XORing characters with
 * a mask that repeats every five positions. onRegister is overridden to do nothing.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.ElementDescriptor;

public class CodeSyncElementDescriptor extends ElementDescriptor {
	static private final String NAME;

	// the name is decoded at class initialization
	static {
		char[] cs = "".toCharArray();
		for (int i = 0; i < cs.length; i++)
			cs[i] ^= mask(i);
		NAME = new String(cs).intern();
	}

	/**
	 * Position 4 falls to the default branch, so that character is XORed with 7.
	 */
	private static int mask(int i) {
		switch (i % 5) {
			case 0: return 103;
			case 1: return 70;
			case 2: return 42;
			case 3: return 90;
			default: return 7;
		}
	}

	public CodeSyncElementDescriptor(int id) {
		super(NAME, CodeSyncPackage.eINSTANCE.getElementClass(), id , SyncToggleListener.class);
	}
	
	@Override public void onRegister() {}
}
