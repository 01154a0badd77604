package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.GrammarParser;

/**
 * Reads and writes an expression list (the arguments of a call, or the expressions of a statement).
 */
public class ListNodes {
	/** The argument list of a call, or the expression list of the node. */
	public static TreeNode2 listNodeOf(TreeNode2 node) {
		// ARGUMENTS wins over ELIST; with neither, the node itself is the list.
		TreeNode2 list = TreeFactory.findChild(node, GrammarParser.ARGUMENTS);
		if (list == null)
			list = TreeFactory.findChild(node, GrammarParser.ELIST);
		return list != null ? list : node;
	}

	public static List toList(TreeNode2 list) {
		List result = new ArrayList();
		for (int i = 0; i < list.getChildCount(); i++)
			result.add(TreeWrapperFactory.wrap((TreeNode2) list.getChild(i)));
		return Collections.unmodifiableList(result);
	}

	/** Replaces the list's expressions by the elements, separated by commas. */
	public static void writeList(TreeNode2 list, List elements) {
		// Empties the list from the end, removing the separator before each element too, so no
		// commas are left.
		while (list.getChildCount() > 0) {
			TreeNode2 last = list.lastChild();
			if (list.getChildCount() > 1)
				TreeUtil.removeBetween(((TreeNode2) list.getChild(list.getChildCount() - 2)).getStopToken(), last.getStartToken());
			list.deleteChild(list.getChildCount() - 1);
		}
		for (Object element : elements) {
			TreeNode2 child = BaseTree.unwrap(element);
			Checks.check(null, child);
			// A comma and a space go only between elements, giving e.g. "a, b, c".
			if (list.getChildCount() > 0) {
				list.appendToken(TokenType.separatorToken());
				list.appendToken(TokenType.spaceToken());
			}
			list.appendChild(child);
		}
	}
}
