/*
 * Background job that walks the workspace root, passing its ViewerAccess owner as the resource
 * visitor. The job's monitor is wrapped in a RefreshProgressMonitor and handed to the owner first.
 * A CoreException from the walk is rethrown unchecked, so OK_STATUS is returned only when the
 * visit completes.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

class ResourceVisitJob extends Job {
	
	final ViewerAccess owner;

	ResourceVisitJob(ViewerAccess viewer, String name) {
		super(name);
		this.owner = viewer;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {		
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			RefreshProgressMonitor refreshMonitor = new RefreshProgressMonitor(this, monitor);
			try {
				// The monitor must be installed before accept runs, because the owner visits
				// resources during that call. Member flags of 0 request no extra members, such as
				// phantom resources.
				ViewerAccess.setProgressMonitor(owner, refreshMonitor);
				root.accept(owner, 0);
			} catch (CoreException e) {
				throw new RuntimeException(e);
			}
		
		return Status.OK_STATUS;
	}
	
}
