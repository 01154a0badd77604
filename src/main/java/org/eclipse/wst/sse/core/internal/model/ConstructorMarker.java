package org.eclipse.wst.sse.core.internal.model;

/**
 * Marker type for the package-visible MementoCreator constructor.
 */
class ConstructorMarker {
}
