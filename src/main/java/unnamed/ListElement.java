package unnamed;

/**
 * An expression holding a list.
 */
public interface ListElement extends TreeElement2, ListExpression {
}
