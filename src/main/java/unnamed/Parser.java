package unnamed;

import java.io.Reader;
import java.util.List;

/**
 * Parses ActionScript sources into the document model.
 */
public interface Parser {
	SerializableNode parseDocument(Reader source);
	/**
	 * Same source input as parseDocument, but it yields a list of contexts.
	 */
	List<Context> parseList(Reader source);
}
