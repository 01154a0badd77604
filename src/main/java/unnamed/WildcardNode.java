package unnamed;

/**
 * A default clause.
 */
public interface WildcardNode extends TreeElement2 {
}
