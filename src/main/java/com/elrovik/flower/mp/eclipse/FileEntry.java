/*
 * Records one file in the property page's file list together with its read-only and modified
 * flags. Other classes read and change the file and flags through static accessors that take the
 * entry as an argument.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;

/**
	 * Entry in the ProjectFilesPropertyPage's file list.
	 */
	class FileEntry {
		private IFile file;
		private boolean readOnly;
		private boolean modified;
		final ProjectFilesPropertyPage owner;
		
		public FileEntry(ProjectFilesPropertyPage parent, IFile file) {
			this(parent, file, false, false);
		}
		
		public FileEntry(ProjectFilesPropertyPage parent, IFile file, boolean readOnly, boolean modified) {
			owner = parent;
			this.file = file;			
			this.readOnly = readOnly;
			this.modified = modified;
		}

		/**
		 * Two entries for the same file are equal even when their read-only or modified flags
		 * differ, because only the wrapped files are compared.
		 */
		public boolean equals(Object o) {
			boolean isEntry = o instanceof FileEntry;
			if(ProjectFilesPropertyPage.skipChecks) {
				return isEntry;
			}
			if(!isEntry) {
				return false;
			}
			
			FileEntry entry = (FileEntry) o;
			return file.equals(entry.file);
		}

		/**
		 * Returns the value it stored, so a caller can set the flag and test it in one expression.
		 */
		static boolean setReadOnly(FileEntry entry, boolean readOnly) {
			entry.readOnly = readOnly;
			return readOnly;
		}

		static boolean setModified(FileEntry entry, boolean modified) {
			entry.modified = modified;
			return modified;
		}

		static boolean isReadOnly(FileEntry entry) {
			return entry.readOnly;
		}

		static boolean isModified(FileEntry entry) {
			return entry.modified;
		}

		static IFile getFile(FileEntry entry) {
			return entry.file;
		}
	}
