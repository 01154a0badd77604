/*
 * Builds a fixed label made of an indent, a header prefix, EditingDomainUtil.defaultText and a
 * footer prefix. The line separator used in both prefixes comes from a static override or a system
 * property, depending on DescriptorSet.mode.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.LabelProvider2;

public class PrefixedFormatter implements LabelProvider2 {

	protected static String lineSeparatorOverride;
	
	private static final String[] STRINGS = { "", "", "" };

	protected final String indent, headerPrefix, footerPrefix;
	public final String lineSeparator;

	
	public PrefixedFormatter() {
		String overriddenLS = PrefixedFormatter.lineSeparatorOverride;
		if (DescriptorSet.mode != 0) lineSeparator = overriddenLS; else lineSeparator = overriddenLS == null ? System.getProperties().getProperty(STRINGS[0]) : lineSeparatorOverride;
		indent = "	";
		headerPrefix = lineSeparator + STRINGS[1];
		footerPrefix = lineSeparator + STRINGS[2];
	}

	public synchronized static PrefixedFormatter withLineSeparator(String ls) {
		// The constructor reads the static override, so this method sets it, constructs, and
		// resets it to null; being synchronized keeps concurrent calls to this method from mixing
		// their values.
		PrefixedFormatter.lineSeparatorOverride = ls;
		PrefixedFormatter f = new PrefixedFormatter();
		PrefixedFormatter.lineSeparatorOverride = null;
		return f;
	}

	public String labelOf(Object unnamed) {
		StringBuffer result = new StringBuffer();
		result.append(indent);
		result.append(headerPrefix);
		result.append(EditingDomainUtil.defaultText);
		result.append(footerPrefix);
		return result.toString();
	}

}
