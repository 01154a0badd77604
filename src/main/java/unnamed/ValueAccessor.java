/*
 * Contract for reading and replacing a node's value as plain text.
 */
package unnamed;

public interface ValueAccessor extends NodeBase {
	public String getValue();

	public void setValue(String newValue);
}
