package unnamed;

/**
 * An expression element whose tree node can be taken.
 */
public interface TreeElementNode2 extends TreeElement2 {
}
