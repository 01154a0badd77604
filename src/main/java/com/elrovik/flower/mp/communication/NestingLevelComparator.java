/*
 * Orders EObjects so that more deeply nested ones come first. Each object's level is taken from
 * the object itself when it provides one, else its container's level plus one. An object with
 * neither makes the comparison throw.
 */
package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mp.notation.NestingLevelProvider;

import java.util.Comparator;

import org.eclipse.emf.ecore.EObject;

class NestingLevelComparator implements Comparator<EObject> {
	private static final String errorMessage = buildClearStr("");
	
	final CommunicationAdapter owner;
	NestingLevelComparator(CommunicationAdapter owner) {
		this.owner = owner;
	}
	
	/**
	 * Decodes a static string by XOR-ing each character with a key that cycles every five characters.
	 */
	private static String buildClearStr(String cryptedText) {
		char[] tempArray = cryptedText.toCharArray();
		for (int index1=0; index1<tempArray.length; index1++) {
			int encoding;
			if (index1 % 5 == 0)
				encoding = 68;
			else if (index1 % 5 == 1)
				encoding = 54;
			else if (index1 % 5 == 2)
				encoding = 18;
			else if (index1 % 5 == 3)
				encoding = 65;
			else
				encoding = 3;
			tempArray[index1] = (char) (tempArray[index1] ^ encoding);
		}
		return new String(tempArray).intern();
	}
	
	private int nestingLevelOf(EObject object) {
		if (object instanceof NestingLevelProvider) {
			return ((NestingLevelProvider) object).getNestingLevel();
		} else if (object.eContainer() instanceof NestingLevelProvider) {
			// For example, a container at level 2 gives its child level 3.
			return ((NestingLevelProvider) object.eContainer()).getNestingLevel() + 1;
		}
		// This also covers objects with no container, since a null eContainer fails the instanceof
		// test.
		throw new IllegalArgumentException(errorMessage);
	}
	
	// deeper objects are ordered first
	@Override
	public int compare(EObject object1, EObject object2) {
		int nestingLevel1 = nestingLevelOf(object1); 
		int nestingLevel2 = nestingLevelOf(object2);
		
		// Levels 3 and 2 return -1, so level 3 sorts first. Equal levels return 0, which leaves
		// their relative order to the sort.
		if (nestingLevel1 == nestingLevel2) {
			return 0;
		} else if (nestingLevel1 < nestingLevel2) {
			return 1;
		} else {
			return -1;
		}
	}
}
