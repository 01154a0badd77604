package unnamed;

public interface NamedReference extends ExprNode {
    /**
     * Gets the node to which the name refers.
     */
    TreeElement2 getTarget();

    /**
     * Gets the name.
     */
    String getName();

    /**
     * Sets the name.
     * @param name the name to be set
     */
    void setName(String name);
}
