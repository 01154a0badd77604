/*
 * Looks up a CommonNavigator view by navigatorId and refreshes its whole tree, updating labels
 * too; when RuntimeFlags.mode is 0, a missing view or viewer ends the run without refreshing.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

final class RefreshNavigatorRunnable implements Runnable {
	final String navigatorId;
	RefreshNavigatorRunnable(String navigatorId) {
		this.navigatorId = navigatorId;
	}

	public void run() {
		int flag = RuntimeFlags.mode;
		CommonNavigator navigator = (CommonNavigator) EclipseFlowerMPPlugin.findView(navigatorId);
		if (flag == 0) {
			if (navigator == null) {
				return;
			}
		}
		CommonViewer commonViewer = navigator.getCommonViewer();
		if (flag == 0) {
			if (commonViewer == null) {
				return;
			}
			commonViewer = navigator.getCommonViewer();
		}
		commonViewer.refresh(null, true);
	}
}
