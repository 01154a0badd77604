/*
 * Declares a named context whose entries can be listed, and created, found or removed by key.
 */
package unnamed;

import java.util.List;

public interface NodeContext {
	List listChildren();
	String getContextName();
	void setContextName(String name);
	Declaration2 createEntry(String key, String value);
	Declaration2 findEntry(String key);
	Declaration2 removeEntry(String key);
}
