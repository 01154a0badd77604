/*
 * Menu action that flags a selected package and each NestedSyncPackage among all elements it owns,
 * at any depth, as marked for sync and auto-named, stopping early when the shared abort flag is
 * nonzero.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.uml2.uml.Element;

public class CodeSyncFlagsAction extends FlowerAction2 {

	/**
	 * Shared stop flag read by run around every element; any nonzero value ends the walk early.
	 */
	public static int abort = 0;

	private final static String[] lookupStrings = { decode(""), decode("") };

	public CodeSyncFlagsAction() {
		super();
		// Category and name come from the decoded constants, and NestedSyncPackage is registered
		// as a class the action is visible for.
		category = lookupStrings[1];
		name = lookupStrings[0];
		getClassesVisibility().add(NestedSyncPackage.class);
	}

	public void run(List<?> selection) {
		// Only the first selected item is used; it is later cast to NestedSyncPackage, so any
		// other kind of item throws ClassCastException.
		org.eclipse.uml2.uml.Package context = (org.eclipse.uml2.uml.Package) selection.get(0);
		for (Iterator<? extends Element> i = context.allOwnedElements().iterator(); i
				.hasNext();) {
			Element e = i.next();
			// The two checks end the walk differently: abort seen before an element returns at
			// once and leaves the selected package unflagged, while abort seen after an element
			// breaks out and still flags it.
			if (abort != 0)
				return;
			if (e instanceof NestedSyncPackage) {
				((NestedSyncPackage) e).setMarkedForSync(true);
				((NestedSyncPackage) e).setAutoNamed(true);
			}
			if (abort != 0)
				break;
		}
		((NestedSyncPackage) context).setMarkedForSync(true);
		((NestedSyncPackage) context).setAutoNamed(true);
	}

	// Decodes a string constant stored XOR-encoded with a five-value rolling key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 120;
				break;
			case 1:
				key = 90;
				break;
			case 2:
				key = 18;
				break;
			case 3:
				key = 49;
				break;
			default:
				key = 63;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
