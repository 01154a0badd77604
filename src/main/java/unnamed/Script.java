package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * A set of compilation units to write to an output folder, with the sources (folders, libraries) they refer to.
 */
public interface Script {
	void addSource(String path);
	Collection getSources();
	void removeSource(String path);
	List getPaths();
	void addEntry(SerializableNode unit);
	void removeEntry(SerializableNode unit);
	SerializableNode createEntry(String className);
	SerializableNode createFileEntry(String interfaceName);
	List getEntries();
	String getOutputDir();
	void setOutputDir(String folder);
	/**
	 * Writes every unit to the output folder. ScriptRunner turns its IOException into an unchecked
	 * one.
	 */
	void writeEntries() throws IOException;
	void run();
}
