package unnamed;

import java.io.Reader;

/**
 * A parser that also gives the raw tree of a source.
 */
public interface DocumentParser extends Parser {
	/**
	 * The tree as parsed, without wrapping it in the document model.
	 */
	TreeNode2 parseRaw(Reader source);
}
