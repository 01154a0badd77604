package unnamed;

/**
 * A node holding a String value.
 */
public interface StringValuedNode extends NodeBase {
    String getValue();
    void setValue(String value);
}
