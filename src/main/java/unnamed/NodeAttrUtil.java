package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.GrammarParser;
import org.antlr.runtime.Token;

/**
 * The doc comment (/** ... *&#47;) of a definition: the comment token right before it.
 */
public class NodeAttrUtil {
	/** The doc comment before the node, or null. */
	static LinkedToken commentOf(TreeNode2 node) {
		LinkedToken t = node.getStartToken() == null ? null : node.getStartToken().getPrev();
		// The walk stops at the first default-channel token, so a comment with other code between
		// it and the node is not found.
		while (t != null && t.getChannel() != Token.DEFAULT_CHANNEL) {
			if (t.getType() == GrammarParser.ML_COMMENT)
				return t.getText().startsWith("/**") ? t : null;
			// Any other hidden token in between, such as a single-line comment, means the node has
			// no doc comment.
			if (t.getType() != GrammarParser.WS && t.getType() != GrammarParser.NL && t.getType() != GrammarParser.VIRTUAL_PLACEHOLDER)
				return null;
			t = t.getPrev();
		}
		return null;
	}

	/** The text of the doc comment, or null. */
	public static String getName(TreeNode2 node) {
		LinkedToken comment = commentOf(node);
		return comment == null ? null : comment.getText();
	}

	/** Sets the doc comment's text; null removes it. */
	public static void setName(TreeNode2 node, String text) {
		LinkedToken comment = commentOf(node);
		if (comment != null) {
			if (text != null) {
				comment.setText(text);
				return;
			}
			LinkedToken after = comment.getNext();
			// Removal also takes the whitespace and line breaks after the comment, stopping at the
			// node's own first token, so no blank line is left.
			while (after != null && (after.getType() == GrammarParser.WS || after.getType() == GrammarParser.NL) && after != node.getStartToken())
				after = after.getNext();
			TreeUtil.removeBetween(comment.getPrev(), after);
		} else if (text != null) {
			LinkedToken start = node.getStartToken();
			LinkedToken indent = start.getPrev();
			LinkedToken doc = new LinkedToken(GrammarParser.ML_COMMENT, text);
			doc.setChannel(Token.HIDDEN_CHANNEL);
			// The comment goes in front of the node's first token, followed by a line break and,
			// when the node was indented, a copy of that indentation, so the node keeps its
			// column.
			TreeUtil.insertBefore(start, doc, doc);
			LinkedToken lineEnd = TokenType.lineBreak();
			TreeUtil.insertBefore(start, lineEnd, lineEnd);
			if (indent != null && indent.getType() == GrammarParser.WS) {
				LinkedToken space = TokenType.ofText(indent.getText());
				TreeUtil.insertBefore(start, space, space);
			}
		}
	}

	public static AttributeContainer getAttributes(TreeNode2 node) {
		return new DocComment(node);
	}

	/** The doc comment as a description and @-tags. */
	static class DocComment implements AttributeContainer {
		private final TreeNode2 node;

		DocComment(TreeNode2 node) {
			this.node = node;
		}

		private List<String> lines() {
			List<String> lines = new ArrayList<String>();
			String text = getName(node);
			if (text == null)
				return lines;
			text = text.substring(3, text.length() - 2);
			for (String line : text.split("\r?\n")) {
				line = line.trim();
				if (line.startsWith("*"))
					line = line.substring(1).trim();
				// Blank lines are dropped, so paragraph breaks in the description are not kept.
				if (line.length() > 0)
					lines.add(line);
			}
			return lines;
		}

		private void write(String description, List<Attribute> tags) {
			StringBuilder b = new StringBuilder("/**");
			if (description != null && description.length() > 0)
				b.append("\n * ").append(description.replace("\n", "\n * "));
			for (Attribute tag : tags)
				b.append("\n * @").append(tag.getName()).append(tag.getValue() == null ? "" : " " + tag.getValue());
			// The whole comment is rewritten in this fixed layout on every change.
			setName(node, b.append("\n */").toString());
		}

		private List<Attribute> tags() {
			List<Attribute> tags = new ArrayList<Attribute>();
			for (String line : lines())
				if (line.startsWith("@")) {
					int space = line.indexOf(' ');
					// With no space, the tag has a null value; "@b c" gives name b and value c,
					// and "@deprecated" gives name deprecated and no value.
					tags.add(space < 0 ? new Attribute(line.substring(1), null)
							: new Attribute(line.substring(1, space), line.substring(space + 1).trim()));
				}
			return tags;
		}

		public String getAttributeName() {
			StringBuilder b = new StringBuilder();
			for (String line : lines()) {
				if (line.startsWith("@"))
					break;
				b.append(b.length() == 0 ? "" : "\n").append(line);
			}
			return b.length() == 0 ? null : b.toString();
		}

		public void setAttributeName(String description) {
			write(description, tags());
		}

		public Iterator iterateAttributes(String prefix) {
			List<Attribute> found = new ArrayList<Attribute>();
			for (Attribute tag : tags())
				if (tag.getName().startsWith(prefix))
					found.add(tag);
			return found.iterator();
		}

		public Attribute getAttribute(String name) {
			for (Attribute tag : tags())
				if (tag.getName().equals(name))
					return tag;
			return null;
		}

		public void setAttribute(Attribute attribute) {
			List<Attribute> tags = tags();
			for (int i = 0; i < tags.size(); i++)
				if (tags.get(i).getName().equals(attribute.getName())) {
					// A tag with the same name is replaced where it stands, and only the first
					// such tag; a new name is added at the end.
					tags.set(i, attribute);
					write(getAttributeName(), tags);
					return;
				}
			tags.add(attribute);
			write(getAttributeName(), tags);
		}

		public void setAttributeValue(String name, String value) {
			setAttribute(new Attribute(name, value));
		}
	}
}
