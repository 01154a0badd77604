/*
 * Gives list-style access to a function node's name and parameters. Parameters are read from the
 * PARAMS child as ParameterNode wrappers, and adding, finding and removing entries edit that child
 * and its comma tokens in place. Each call looks PARAMS up afresh, so no state is kept beyond the
 * function node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.GrammarParser;

/**
 * The name and the parameters of a function (a method or a function expression).
 */
public class ParametersContext implements NodeContext {
	private final TreeNode2 node;

	public ParametersContext(TreeNode2 function) {
		node = function;
	}

	private TreeNode2 parameters() {
		return TreeUtil.childOfType(node, GrammarParser.PARAMS);
	}

	public List listChildren() {
		List list = new ArrayList();
		ChildCursor cursor = new ChildCursor(parameters());
		while (cursor.hasNext())
			list.add(new ParameterNode(cursor.next()));
		return Collections.unmodifiableList(list);
	}

	public String getContextName() {
		TreeNode2 name = TreeFactory.findChild(node, GrammarParser.IDENT);
		return name == null ? null : name.getText();
	}

	public void setContextName(String name) {
		TreeNode2 ident = TreeFactory.findChild(node, GrammarParser.IDENT);
		if (ident != null) {
			TreeFactory.setNodeText(ident, name);
			return;
		}
		// With no name yet, a new identifier goes first among the children and a space token is
		// linked in before its start token.
		ident = TreeFactory.newNode(GrammarParser.IDENT, name);
		node.insertChild(0, ident);
		LinkedToken space = TokenType.spaceToken();
		TreeUtil.insertBefore(ident.getStartToken(), space, space);
	}

	public Declaration2 createEntry(String name, String value) {
		// The parameter is added untyped, and the default is set afterwards as a separate
		// initialiser.
		Declaration2 parameter = addParameter(name, null);
		if (value != null)
			parameter.setDefaultValue(value);
		return parameter;
	}

	/** Adds a parameter at the end of the list. */
	public Declaration2 addParameter(String name, String type) {
		TreeNode2 params = parameters();
		// The source text is built as name or name:type; for example, count and int give
		// count:int.
		TreeNode2 parameter = Checks.parameter(name + (type == null ? "" : ":" + type));
		if (params.getChildCount() > 0) {
			params.appendToken(TokenType.separatorToken());
			params.appendToken(TokenType.spaceToken());
		}
		params.appendChild(parameter);
		return new ParameterNode(parameter);
	}

	/**
	 * Compares names exactly. When names repeat, the first match wins; null means no match.
	 */
	public Declaration2 findEntry(String name) {
		for (Object parameter : listChildren())
			if (((Declaration2) parameter).getKey().equals(name))
				return (Declaration2) parameter;
		return null;
	}

	public Declaration2 removeEntry(String name) {
		ParameterNode parameter = (ParameterNode) findEntry(name);
		if (parameter != null) {
			TreeNode2 params = parameters();
			TreeNode2 removed = BaseTree.unwrap(parameter);
			// One adjoining separator goes with the parameter. When another parameter follows, the
			// tokens between the two are removed; otherwise those back to the previous one are. A
			// lone parameter loses only its own tokens.
			int index = params.indexOfChild(removed);
			// the comma next to it goes too
			if (index + 1 < params.getChildCount())
				TreeUtil.removeBetween(removed.getStopToken(), ((TreeNode2) params.getChild(index + 1)).getStartToken());
			else if (index > 0)
				TreeUtil.removeBetween(((TreeNode2) params.getChild(index - 1)).getStopToken(), removed.getStartToken());
			params.deleteChild(index);
		}
		return parameter;
	}
}
