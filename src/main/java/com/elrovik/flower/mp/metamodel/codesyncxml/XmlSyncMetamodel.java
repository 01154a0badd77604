/*
 * Holds one shared instance that supplies the XML code sync texts from its message bundle, and the
 * action names are looked up there.
 */
package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.modelprocessing.CommandCounter;

/**
 * The texts of the XML code sync metamodel.
 */
public class XmlSyncMetamodel extends CommandCounter {

	public static final XmlSyncMetamodel instance = new XmlSyncMetamodel("com.elrovik.flower.mp.metamodel.codesyncxml.messages");

	public static boolean enabled;

	public XmlSyncMetamodel(String bundleName) {
		super(bundleName);
	}
}
