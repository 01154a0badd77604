/*
 * Walks a folder tree once, at construction, and records one DescriptorEntry for each .as file,
 * with its folder path below the root joined by dots as the package.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The types of a source folder: one a .as file, its package from its folder.
 */
public class DirectoryDescriptorReader implements DescriptorReader {
	private final List entries = new ArrayList();

	public DirectoryDescriptorReader(File folder) {
		collect(folder, null);
	}

	private void collect(File folder, String packageName) {
		File[] files = folder.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			String name = file.getName();
			// Files directly in the root get a null package; e.g. a/b/C.as gives package a.b and
			// name C.
			if (file.isDirectory())
				collect(file, packageName == null ? name : packageName + "." + name);
			else if (name.endsWith(".as"))
				entries.add(new DescriptorEntry(packageName, name.substring(0, name.length() - 3)));
		}
	}

	public List getEntries() {
		return entries;
	}
}
