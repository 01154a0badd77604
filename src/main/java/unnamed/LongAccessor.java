package unnamed;

/**
 * A long literal.
 */
public interface LongAccessor extends NodeBase, LongValue {
}
