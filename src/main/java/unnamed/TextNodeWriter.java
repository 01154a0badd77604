/*
 * Writes a node's tree as text, escaped for UnsupportedNode wrappers and plain for all others. The
 * node must be a BaseWrapper, or the cast throws ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public class TextNodeWriter implements NodeSerializer {
	public TextNodeWriter() {}

	public void writeTo(Writer writer, SerializableNode node) throws IOException {
		BaseWrapper wrapper = (BaseWrapper) node;
		if (wrapper instanceof UnsupportedNode) {
			new EscapedTextWriter(writer).write(wrapper.getTreeNode());
		} else {
			new PlainTextWriter(writer).write(wrapper.getTreeNode());
		}
	}
}
