/*
 * Wraps an interface definition node: getItems exposes its children, and getGeneralizationNames
 * reads the names in its extends clause.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.GrammarParser;

/**
 * An interface (INTERFACE_DEF): its methods and the interfaces it extends.
 */
public class BlockChildItem extends AbstractNodeContainer implements ItemList, CodeSyncAsInterface {
	public BlockChildItem(TreeNode2 node) {
		super(node);
	}

	public List getItems() {
		return getChildren();
	}

	public List getGeneralizationNames() {
		List names = new ArrayList();
		// Without an extends clause the list stays empty; otherwise each clause child adds its
		// text, in source order.
		TreeNode2 clause = TreeFactory.findChild(node, GrammarParser.EXTENDS_CLAUSE);
		if (clause != null)
			for (int i = 0; i < clause.getChildCount(); i++)
				names.add(TreeFactory.textOf((TreeNode2) clause.getChild(i)));
		return names;
	}
}
