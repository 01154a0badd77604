package unnamed;

/**
 * A qualified name.
 */
public interface ValueExpr extends TreeRef, Pattern {
}
