/*
 * Passes a style on to ChildItem.applyNamedStyle for the adapted view and its referenced element.
 * Unless BoundedNodeWithViewDetailsViewDescriptor.skipChecks is set, only a style whose name
 * equals STRINGS[1] gets through, and it is applied under STRINGS[0]; any other style is ignored.
 * STRINGS is built once at class load by XORing each character with a mask that repeats every five
 * positions.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class NameStyleViewDescriptor extends ElementStyleAdapter {
	private static final String[] STRINGS;

	// strings are decoded at class initialization
	static {
		String[] encoded = { "", "" };
		String[] strings = new String[encoded.length];
		for (int s = 0; s < encoded.length; s++) {
			char[] cs = encoded[s].toCharArray();
			for (int i = 0; i < cs.length; i++)
				cs[i] ^= mask(i);
			strings[s] = new String(cs).intern();
		}
		STRINGS = strings;
	}

	/**
	 * Position 3 gives 3 % 5 = 3, so that character is XORed with 73; position 5 starts the cycle
	 * again with 25.
	 */
	private static int mask(int i) {
		switch (i % 5) {
			case 0: return 25;
			case 1: return 1;
			case 2: return 24;
			case 3: return 73;
			default: return 68;
		}
	}

	public void applyStyle(Style style, CompoundCommand compoundCommand, EditingDomain ed) {
		String name = style.getName();
		
		if (!BoundedNodeWithViewDetailsViewDescriptor.skipChecks) {
			// The style must have a non-null name, because equals is called on it.
			if (!name.equals(STRINGS[1])) return;
			name = STRINGS[0];
		}
		
		ChildItem.applyNamedStyle(name, style, compoundCommand, ed, view, view.getRefElement());
	}

}
