package com.elrovik.flower.mp.contributions;

/**
 * The top menu, under which a contributor registers its contributions.
 */
public class RootContribution extends FlowerMenuContribution {
}
