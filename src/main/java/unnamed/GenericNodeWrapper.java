/*
 * Wraps a raw node as a node marker, adding nothing beyond ParserFlags.
 */
package unnamed;

public class GenericNodeWrapper extends ParserFlags implements NodeMarker {

	public GenericNodeWrapper(TreeNode2 t) {
		super(t);
	}
}
