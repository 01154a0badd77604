package com.elrovik.flower.mp.metamodel.codesyncxml;

import com.elrovik.flower.mp.contributions.FlowerMenuContribution;

/**
 * The entry of the XML code sync menu ({@link RootContribution}) for the XML element types.
 */
public class TypeContribution extends FlowerMenuContribution {
}
