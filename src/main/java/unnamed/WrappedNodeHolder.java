/*
 * Declares a marker type that also yields the element it wraps.
 */
package unnamed;

public interface WrappedNodeHolder extends MarkerNode2 {
	TreeElement2 getWrappedNode();
}
