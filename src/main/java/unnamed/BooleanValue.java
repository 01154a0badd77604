package unnamed;

/**
 * A boolean literal.
 */
public interface BooleanValue extends NodeBase {
}
