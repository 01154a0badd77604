/*
 * Refreshes a given list of files in a common navigator view, found by its view id. If the view is
 * not open or has no viewer, run returns without changes; otherwise it collapses and then
 * refreshes each file in list order.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.navigator.CommonNavigator;

class NavigatorRefreshRunnable implements Runnable {
    final NavigatorAction navigatorTarget;

    /**
     * Every element must be an IFile, because run casts each one. An empty list makes run do
     * nothing.
     */
    final ArrayList files;

	private static final String lookupStrings;

	static {
		char[] chars = "".toCharArray();
		for (int i = 0, length = chars.length; length > i; i++)
			chars[i] ^= "bZ2n9".charAt(i % 5);
		lookupStrings = new String(chars).intern();
	}

    NavigatorRefreshRunnable(NavigatorAction target, ArrayList fileList) {
        this.navigatorTarget = target;
        this.files = fileList;
    }

    public void run() {
        // findView is called with a view id built when the class loads. The view is looked up
        // again on each run, so a view closed since then is skipped.
        CommonNavigator navigator = (CommonNavigator) EclipseFlowerMPPlugin.findView(lookupStrings);
        if ((navigator == null) || (navigator.getCommonViewer() == null))
                return;
            Iterator i = files.iterator();
            while (i.hasNext()) {
                IFile ifile = (IFile) i.next();
                // Collapsing the whole subtree before the refresh leaves each file shown
                // collapsed, with its children re-read only when it is expanded again.
                navigator.getCommonViewer().collapseToLevel(ifile, TreeViewer.ALL_LEVELS);
                navigator.getCommonViewer().refresh(ifile);
            }
    }
}
