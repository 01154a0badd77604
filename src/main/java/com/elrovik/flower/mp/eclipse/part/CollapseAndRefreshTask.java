/*
 * Runnable that, when run, collapses a navigator's tree at the given workspace file and refreshes
 * the viewer, or does nothing if the tree widget is already disposed.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

class CollapseAndRefreshTask implements Runnable {
	CollapseAndRefreshTask(CommonNavigator navigatorPart, IFile file) {
		this.navigatorPart = navigatorPart;
		this.file = file;
	}
	public void run() {
		CommonViewer viewer = navigatorPart.getCommonViewer();
		if(!viewer.getTree().isDisposed()) {
			// A level of -1 collapses every level below the file, not just one level.
			navigatorPart.getCommonViewer().collapseToLevel(file, -1);
			navigatorPart.getCommonViewer().refresh();
		}
	}
	final CommonNavigator navigatorPart;
	final IFile file;
}
