package unnamed;

/**
 * A member of a type.
 */
public interface Declaration extends TreeElementNode {
}
