package unnamed;

import java.io.IOException;
import java.io.Writer;

import org.antlr.runtime.Token;

/**
 * Writes a tree's source: all of its tokens, hidden ones included, as they stand.
 */
public class PlainTextWriter {
	protected final Writer writer;

	public PlainTextWriter(Writer writer) {
		this.writer = writer;
	}

	public void write(TreeNode2 tree) throws IOException {
		// Follows the token links from start to stop, so whitespace prints exactly as it stood.
		for (LinkedToken t = tree.getStartToken(); t != null; t = t.getNext()) {
			// EOF and tokens without text are skipped.
			if (t.getText() != null && t.getType() != Token.EOF)
				writeToken(t);
			if (t == tree.getStopToken())
				break;
		}
		writer.flush();
	}

	protected void writeToken(LinkedToken token) throws IOException {
		writer.write(token.getText());
	}
}
