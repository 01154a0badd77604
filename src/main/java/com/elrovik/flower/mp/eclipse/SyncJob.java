package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.PackageFolderSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage;

/**
 * Synchronizes the sync packages added to it with their source folders, one group (the packages of one
 * editing domain) at a time, through the {@link PackageFolderSynchronizer} of the code sync, in the UI thread.
 * The name of a sync package is the path of its folder in the project of the model file.
 */
public class SyncJob extends Job {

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
			for (final List<NestedSyncPackage> group : new ArrayList<List<NestedSyncPackage>>(packageGroups)) {
				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				IProject project = EditingDomainUtil.getEditingDomainFor(group.get(0)).getResource().getProject();
				final List<org.eclipse.uml2.uml.Package> packages = new ArrayList<org.eclipse.uml2.uml.Package>(group);
				final List<IFolder> folders = new ArrayList<IFolder>();
				for (NestedSyncPackage syncPackage : group) {
					folders.add(project.getFolder(syncPackage.getName()));
				}
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						PackageFolderSynchronizer.instance.synchronize(packages, folders);
					}
				});
				monitor.worked(1);
			}
		} finally {
			monitor.done();
		}
		return Status.OK_STATUS;
	}
}
