/*
 * Marker interface that adds no members of its own to NodeBase.
 */
package unnamed;

public interface NodeMarker extends NodeBase {
}
