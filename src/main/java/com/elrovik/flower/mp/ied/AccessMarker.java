package com.elrovik.flower.mp.ied;

/**
 * Only used as the type of the extra parameter of the package-level {@link EntrySet} constructor.
 */
class AccessMarker {
}
