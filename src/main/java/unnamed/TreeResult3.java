package unnamed;

/**
 * A named value.
 */
public interface TreeResult3 extends TreeElement2 {
}
