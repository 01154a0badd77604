package com.elrovik.flower.mp.eclipse.navigator;

import com.elrovik.flower.modelprocessing.ExtensionRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.Viewer;

/**
 * Navigator content that lists the model files of the whole workspace, found by a {@link ResourceVisitJob};
 * under each file the same content as {@link NavigatorAccess}.
 */
public class ViewerAccess extends NavigatorAccess implements IResourceProxyVisitor {

	/**
	 * Synchronized: the search job adds files while the UI thread reads them.
	 */
	private List<IFile> items = Collections.synchronizedList(new ArrayList<IFile>());

	private Job refreshJob = new ResourceVisitJob(this, ViewerAccess.class.getSimpleName());

	private IProgressMonitor progressMonitor;

	private boolean visited;

	static Viewer getViewer(ViewerAccess access) {
		return access.viewer;
	}

	static void setProgressMonitor(ViewerAccess access, IProgressMonitor monitor) {
		access.progressMonitor = monitor;
	}

	static void setItems(ViewerAccess access, List items) {
		access.items = Collections.synchronizedList(items);
		// A new list makes the next getElements start a new search.
		access.visited = false;
	}

	static Job getRefreshJob(ViewerAccess access) {
		return access.refreshJob;
	}

	/**
	 * The workspace root shows the model files found so far; the first call starts the search.
	 */
	@Override
	public Object[] getElements(Object input) {
		if (!(input instanceof IWorkspaceRoot))
			return super.getElements(input);
		// Searches only once until setItems. Meanwhile the viewer shows what was found so far.
		if (!visited) {
			visited = true;
			refreshJob.schedule();
		}
		return items.toArray();
	}

	public boolean visit(IResourceProxy proxy) {
		if (proxy.getType() == IResource.FILE) {
			int dot = proxy.getName().lastIndexOf('.');
			// A name without a dot is skipped. "a.b.Model" gives the extension "model".
			if (dot >= 0 && ExtensionRegistry.definitions.containsKey(proxy.getName().substring(dot + 1).toLowerCase())) {
				items.add((IFile) proxy.requestResource());
				// progressMonitor must be set before the job visits. One unit of work is counted
				// per file found.
				progressMonitor.worked(1);
			}
		}
		// True, so folders are entered too.
		return true;
	}
}
