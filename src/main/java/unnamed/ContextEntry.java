package unnamed;

/**
 * A metadata tag parsed alone (SourceParser.parseList).
 */
public class ContextEntry extends NodeHandle {
	/**
	 * Wraps a metadata tag node that was parsed on its own.
	 */
	public ContextEntry(TreeNode2 node) {
		super(node);
	}
}
