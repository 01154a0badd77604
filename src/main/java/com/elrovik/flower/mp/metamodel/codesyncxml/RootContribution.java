package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.contributions.FlowerMenuContribution;

/**
 * The menu of the XML code sync metamodel, that {@link CodeSyncXmlContext} registers with its entries
 * ({@link TypeContribution}, {@link XmlSyncSetup}).
 */
public class RootContribution extends FlowerMenuContribution {
}
