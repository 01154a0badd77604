/*
 * Adapts a tree node to Nameable, inheriting all behaviour from AbstractNamedAdapter.
 */
package unnamed;

public class ExprTreeWrapper extends AbstractNamedAdapter implements Nameable {

	public ExprTreeWrapper(TreeNode2 id) {
		super(id);
	}

}
