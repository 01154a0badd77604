package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.navigator.CommonViewer;

class CollapseAndRefreshTask implements Runnable {
	CollapseAndRefreshTask(EditorOwner navigatorPart, IFile file) {
		this.navigatorPart = navigatorPart;
		this.file = file;
	}
	public void run() {
		CommonViewer viewer = navigatorPart.getCommonViewer();
		if(!viewer.getTree().isDisposed()) {
			navigatorPart.getCommonViewer().collapseToLevel(file, -1);
			navigatorPart.getCommonViewer().refresh();
		}
	}
	final EditorOwner navigatorPart;
	final IFile file;
}
