package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;

import com.elrovik.flower.mp.preferences.BooleanPreference;
import com.elrovik.flower.mp.preferences.PreferenceStore;

/**
 * The flags of the model files kept in the project preferences (see {@link ProjectFilesPropertyPage}):
 * {read-only, modified} by file. At start they are read from every open project and given to the files.
 */
public class FileFlagsRegistry {

	public static final FileFlagsRegistry INSTANCE = new FileFlagsRegistry();

	/**
	 * Each value holds {isEnabled, isVisible} of the preference. The map is synchronized because
	 * the processing job reads it from another thread. A path listed twice keeps its last flags.
	 */
	public static final Map<IFile, boolean[]> fileFlags = Collections.synchronizedMap(new HashMap<IFile, boolean[]>());

	/**
	 * Reads the flags of the open projects and processes their files in a {@link FileProcessingJob}.
	 */
	public void initialize() {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		ArrayList<IFile> files = new ArrayList<IFile>();
		for (IProject project : root.getProjects()) {
			// Closed projects are skipped, so their files get no flags.
			if (!project.isOpen())
				continue;
			for (BooleanPreference preference : PreferenceStore.getInstance().getProjectPreferences(project).getAllPreferences()) {
				// The label is read as a workspace path; IWorkspaceRoot.getFile needs at least a
				// project and a file segment, as in "/proj/model.uml".
				IFile file = root.getFile(new Path(preference.getLabel()));
				fileFlags.put(file, new boolean[] { preference.isEnabled(), preference.isVisible() });
				files.add(file);
			}
		}
		// Scheduled even when no file was found.
		new FileProcessingJob(this, files).schedule();
	}

	/**
	 * Gives the file the read-only attribute of its flags, so that its model is opened read-only.
	 */
	static void processFile(FileFlagsRegistry registry, IFile file) throws CoreException {
		boolean[] flags = fileFlags.get(file);
		ResourceAttributes attributes = file.getResourceAttributes();
		// Leaves alone files without flags, files without attributes, such as missing ones, and
		// files already matching flags[0], so that no needless resource change is made.
		if (flags == null || attributes == null || attributes.isReadOnly() == flags[0])
			return;
		attributes.setReadOnly(flags[0]);
		file.setResourceAttributes(attributes);
	}
}
