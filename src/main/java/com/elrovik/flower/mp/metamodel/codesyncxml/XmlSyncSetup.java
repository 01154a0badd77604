package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.contributions.FlowerMenuContribution;

/**
 * The entry of the XML code sync menu ({@link RootContribution}) for the XML sync settings.
 */
public class XmlSyncSetup extends FlowerMenuContribution {
}
