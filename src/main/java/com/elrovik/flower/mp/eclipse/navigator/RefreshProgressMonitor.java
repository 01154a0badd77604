/*
 * Progress monitor wrapper that forwards every worked call to the wrapped monitor. It then queues
 * an asynchronous viewer refresh on the display thread, so the navigator updates while the
 * resource visit job is still running.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ProgressMonitorWrapper;
import org.eclipse.ui.PlatformUI;

class RefreshProgressMonitor extends ProgressMonitorWrapper {
	final ResourceVisitJob owner;

	RefreshProgressMonitor(ResourceVisitJob _owner, IProgressMonitor monitor) {
		super(monitor);
		this.owner = _owner;
	}

	@Override
	public void worked(int work) {
		super.worked(work);
		PlatformUI.getWorkbench().getDisplay().asyncExec(new RefreshViewerRunnable(this));
	}
}
