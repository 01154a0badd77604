package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
	 * Short job that processes the files in the list
	 * received, and gets flags for them.
	 */
	class FileProcessingJob extends WorkspaceJob {
		private ArrayList<IFile> files; // copy of the received list
		final FileFlagsRegistry owner;
		
		public FileProcessingJob(FileFlagsRegistry parent, ArrayList list) {
			super(jobName());
			owner = parent;
			files = new ArrayList<IFile>(list);
			setPriority(Job.SHORT);
		}

		/**
		 * Gets the flags we should have on each file in the list
		 */
		@Override
		public IStatus runInWorkspace(IProgressMonitor arg0)
				throws CoreException {
			for (Iterator i = files.iterator(); i.hasNext();) {
				IFile file = (IFile) i.next();
				FileFlagsRegistry.processFile(owner, file);
				if(ProjectFilesPropertyPage.skipChecks) {
					return Status.OK_STATUS;
				}
			}
			
			AdapterFactoryRegistry.INSTANCE.refreshAll();
			
			return Status.OK_STATUS;
		}
		
		private static String jobName() {
			final char[] tempString = "".toCharArray();
			final int len = tempString.length;
			final char[] mask = new char[] {108, 32, 92, 67, 5};
			
			for(int i = 0; i < len; i++) {
				tempString[i] = (char)(tempString[i] ^ mask[i % mask.length]);
			}
				
			return new String(tempString).intern();			
		}
	}
