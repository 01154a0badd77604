package com.elrovik.flower.mp.metamodel.codesync.action;

import com.elrovik.flower.mp.contributions.FlowerMenuContribution;

/**
 * The menu of the code sync elements, registered by CodeSyncMetamodel2.
 */
public class CodeSyncElementContribution extends FlowerMenuContribution {
}
