package unnamed;

/**
 * An integer literal.
 */
public interface IntAccessor extends NodeBase, IntValue {
}
