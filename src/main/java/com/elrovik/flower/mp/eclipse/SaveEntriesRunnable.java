/*
 * Saves the read-only and modified flags chosen on the project files property page. For each page
 * entry with a flag set, it applies the flags to the file through setFileFlags and records a
 * BooleanPreference keyed by the file's full path, then stores the list as the project's entries
 * in PreferenceStore.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.elrovik.flower.mp.preferences.BooleanPreference;
import com.elrovik.flower.mp.preferences.PreferenceStore;

class SaveEntriesRunnable implements Runnable {

	final ProjectFilesPropertyPage page;
	
	SaveEntriesRunnable(ProjectFilesPropertyPage ppp) {
		super();
		page = ppp;
	}

	public void run() {
		boolean flag = ProjectFilesPropertyPage.skipFlag;
		List list = new ArrayList();
		java.util.ArrayList arraylist = ProjectFilesPropertyPage.getEntries(page);
		Iterator iterator = arraylist.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			FileEntry fileentry = (FileEntry) iterator.next();
			// With skipFlag set and at least one entry, run returns here and nothing is applied or
			// stored; with no entries the empty list is still stored.
			if (flag) {
				return;
			}
			// only entries that have at least one flag set are stored and applied
			if (FileEntry.isReadOnly(fileentry) || FileEntry.isModified(fileentry)) {
				// Example: a.txt read-only and b.txt with no flag give one preference (true,
				// false, a.txt's full path).
				list.add(new BooleanPreference(FileEntry
						.isReadOnly(fileentry), FileEntry.isModified(fileentry), FileEntry.getFile(fileentry).getFullPath().toString()));
				ProjectFilesPropertyPage.setFileFlags(FileEntry.getFile(fileentry), Boolean.valueOf(FileEntry.isReadOnly(fileentry)), Boolean.valueOf(FileEntry.isModified(fileentry)));
			}
		} while (true);
		PreferenceStore.getInstance().getProjectPreferences(ProjectFilesPropertyPage.getProject(page)).setEntries(list);
	}
}
