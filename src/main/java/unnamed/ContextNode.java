/*
 * Wraps an ANNOTATION node so that a metadata tag's name and parameters can be read and edited.
 * Parameters sit under an optional ANNOTATION_PARAMS child: a keyed one has two children (key,
 * value), an unkeyed one has one, and find tells them apart by that count. Reads turn the last
 * child's constant into a Java object through valueOf. Writes build a parameter node with
 * Checks.annotationParam and then either replace the old one, append it after a comma and space,
 * or create the whole parameter list from a parsed tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.GrammarParser;

/**
 * A metadata tag (ANNOTATION): its name and its parameters, keyed or not.
 */
public class ContextNode extends ParserFlags implements Context {
	public ContextNode(TreeNode2 node) {
		super(node);
	}

	/** The value of a constant: a String, Integer, Double, Boolean or null. */
	public static Object valueOf(TreeNode2 constant) {
		if (constant == null)
			return null;
		String text = constant.getText();
		switch (constant.getType()) {
		case GrammarParser.STRING_LITERAL:
			return TreeFactory.stringValue(constant);
		case GrammarParser.DECIMAL_LITERAL:
			return Integer.valueOf(text);
		case GrammarParser.HEX_LITERAL:
			// The two-character prefix is skipped and the digits are parsed as a long, then
			// narrowed to int; e.g. 0xFFFFFFFF gives 4294967295, which becomes -1.
			return Integer.valueOf((int) Long.parseLong(text.substring(2), 16));
		case GrammarParser.FLOAT_LITERAL:
			return Double.valueOf(text);
		case GrammarParser.TRUE:
			return Boolean.TRUE;
		case GrammarParser.FALSE:
			return Boolean.FALSE;
		case GrammarParser.NULL:
		case GrammarParser.UNDEFINED:
			return null;
		}
		// Any other constant type falls back to its source text.
		return text;
	}

	private TreeNode2 params() {
		return TreeFactory.findChild(node, GrammarParser.ANNOTATION_PARAMS);
	}

	/** The parameters, as NodeTextAdapter (keyed) name/value pairs. */
	public List getItems() {
		List list = new ArrayList();
		TreeNode2 params = params();
		if (params != null)
			for (int i = 0; i < params.getChildCount(); i++)
				list.add(new NodeTextAdapter((TreeNode2) params.getChild(i)));
		// The list is read-only; changes go through setAttribute and removeAttribute.
		return Collections.unmodifiableList(list);
	}

	public String getName() {
		return node.firstChild().getText();
	}

	public void setName(String name) {
		TreeFactory.setNodeText(node.firstChild(), name);
	}

	/** Removes all parameters. */
	public void reset() {
		TreeNode2 params = params();
		if (params != null)
			node.removeChild(params);
	}

	/** The parameter with the key (null: the one without key). */
	private TreeNode2 find(String key) {
		TreeNode2 params = params();
		if (params == null)
			return null;
		for (int i = 0; i < params.getChildCount(); i++) {
			TreeNode2 param = (TreeNode2) params.getChild(i);
			boolean keyed = param.getChildCount() == 2;
			// A null key matches only an unkeyed parameter; a key matches only a keyed parameter
			// whose first child has that text. The first match in order wins.
			if (key == null ? !keyed : keyed && param.firstChild().getText().equals(key))
				return param;
		}
		return null;
	}

	public Object getAttribute(String key) {
		TreeNode2 param = find(key);
		return param == null ? null : valueOf(param.lastChild());
	}

	/** Sets the parameter to the source text of a constant. */
	public void setAttribute(String key, String value) {
		TreeNode2 created = Checks.annotationParam(key, value);
		TreeNode2 param = find(key);
		TreeNode2 params = params();
		if (param != null) {
			params.setChildNode(params.indexOfChild(param), created);
		} else if (params != null) {
			if (params.getChildCount() > 0) {
				params.appendToken(TokenType.separatorToken());
				params.appendToken(TokenType.spaceToken());
			}
			params.appendChild(created);
		} else {
			// With no parameter list yet, a tag named X around the new parameter is parsed, and
			// its ANNOTATION_PARAMS node is detached and moved onto this tag.
			TreeNode2 withParams = Checks.nameNode("X(" + TreeFactory.textOf(created) + ")");
			TreeNode2 newParams = TreeFactory.findChild(withParams, GrammarParser.ANNOTATION_PARAMS);
			withParams.removeChild(newParams);
			node.appendChild(newParams);
		}
	}

	public void setIntAttribute(String key, int value) {
		setAttribute(key, String.valueOf(value));
	}

	public void setBooleanAttribute(String key, boolean value) {
		setAttribute(key, String.valueOf(value));
	}

	public void removeAttribute(String key) {
		TreeNode2 param = find(key);
		if (param == null)
			return;
		TreeNode2 params = params();
		int index = params.indexOfChild(param);
		// Removing the only parameter drops the whole ANNOTATION_PARAMS node instead of leaving it
		// empty.
		if (params.getChildCount() == 1) {
			node.removeChild(params);
			return;
		}
		// The separator tokens go with the parameter: those up to the next parameter when one
		// follows, otherwise those after the previous one, so no stray comma is left.
		if (index + 1 < params.getChildCount())
			TreeUtil.removeBetween(param.getStopToken(), ((TreeNode2) params.getChild(index + 1)).getStartToken());
		else
			TreeUtil.removeBetween(((TreeNode2) params.getChild(index - 1)).getStopToken(), param.getStartToken());
		params.deleteChild(index);
	}

	/** Sets the parameter without key to the number. */
	public void setCount(int value) {
		setIntAttribute(null, value);
	}

	/** Sets the parameter without key to the flag. */
	public void setEnabled(boolean value) {
		setBooleanAttribute(null, value);
	}
}
