/*
 * Declares writing a serializable node to a character writer, with failures raised as IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public interface NodeSerializer {
	void writeTo(Writer writer, SerializableNode node) throws IOException;
}
