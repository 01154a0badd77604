package unnamed;

/**
 * Adapts a tree node to ListElement, inheriting child-list behaviour from ChildListAdapter.
 */
public class TreeWrapper extends ChildListAdapter implements ListElement {

	public TreeWrapper(TreeNode2 id) {
		super(id);
	}

}
