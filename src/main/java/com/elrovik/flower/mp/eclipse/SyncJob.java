package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;

import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage;

/**
 * Synchronizes the sync packages added to it with their source folders, one group (the packages of one
 * editing domain) at a time, each package through a {@link NavigatorActionRunner} in the UI thread.
 * The name of a sync package is the path of its folder in the project of the model file.
 */
public class SyncJob extends Job {

	/**
	 * Each group is a copy, so the caller's list may change afterwards without affecting the job.
	 */
	private List<List<NestedSyncPackage>> packageGroups = new ArrayList<List<NestedSyncPackage>>();

	private boolean checkPlugin;

	/**
	 * The extension of the files to synchronize to.
	 */
	private String fileExtension;

	public SyncJob(String name) {
		super(name);
	}

	public void clear() {
		packageGroups.clear();
	}

	public void setCheckPlugin(boolean checkPlugin) {
		this.checkPlugin = checkPlugin;
	}

	public void addPackages(List<NestedSyncPackage> packages) {
		// Empty lists are dropped, so every unit of work is a group with packages.
		if (!packages.isEmpty()) {
			packageGroups.add(new ArrayList<NestedSyncPackage>(packages));
		}
	}

	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask(getName(), packageGroups.size());
		try {
			// Iterates over a copy taken at the start of the run, so clear or addPackages during
			// the run does not affect it.
			for (final List<NestedSyncPackage> group : new ArrayList<List<NestedSyncPackage>>(packageGroups)) {
				// Cancellation is checked only between groups; a group once begun runs to its end.
				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				for (NestedSyncPackage syncPackage : group) {
					// Blocks the job thread until the runner has finished in the UI thread, so the
					// UI thread must not wait on this job.
					Display.getDefault().syncExec(new NavigatorActionRunner(this, syncPackage));
				}
				monitor.worked(1);
			}
		} finally {
			// Called on cancellation and on exceptions too.
			monitor.done();
		}
		return Status.OK_STATUS;
	}
}
