/*
 * Brings navigator views up to date for one file after a dirty-state change. It looks up two views
 * by id, preferring the first and falling back to the second. A closing editing domain causes a
 * full refresh of the file in one viewer. Any other state causes a label update in each open
 * viewer.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.modelprocessing.DirtyState;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

class NavigatorRefreshTask implements Runnable {

	final SaveableDirtyStateListener tracker;
	final IFile file;
	final boolean refresh;
	final DirtyState state;
	
	NavigatorRefreshTask(SaveableDirtyStateListener tracker, IFile file, boolean refresh, DirtyState changed) {
		super();
		this.tracker = tracker;
		this.file = file;
		this.refresh = refresh;
		this.state = changed;
	}

	public void run() {
		// Returns early only when refresh is requested and the tracker's map lacks the file. An
		// untracked file with refresh false still goes on to update the views.
		if (!tracker.owner.containsKey(file)) {
			if (refresh) return;
		}
		// Both view ids come from the static table built below.
		CommonNavigator primary = (CommonNavigator) EclipseFlowerMPPlugin.findView(strings[1]);
		CommonNavigator secondary = (CommonNavigator) EclipseFlowerMPPlugin.findView(strings[0]);
		// fall back to the second view when the first one is not open
		if (primary == null) {
			primary = secondary;
			// The secondary is cleared after it moves up, so the same view is not updated twice.
			secondary = null;
		}
		if (primary == null) return;
		if (primary.getCommonViewer() == null)	return;
		
		// refresh(file, true) re-reads the file's children and labels, but only in the preferred
		// viewer. The accessibility check skips files that no longer exist.
		if (state == DirtyState.EDITING_DOMAIN_IS_CLOSING) {
			if (!file.isAccessible()) return;
			primary.getCommonViewer().refresh(file, true);
		} else {
			// update(file, null) redraws only the file's label and icon. A null property list
			// means every property.
			primary.getCommonViewer().update(file, null);
			if (secondary != null) {
				CommonViewer viewer = secondary.getCommonViewer();
				if (viewer != null) {
					secondary.getCommonViewer().update(file, null);
				}
			}
		}
	}
	static {
		// Both view ids are built by XORing each char with a key cycling every five positions,
		// then interned.
		String[] strings0 = new String[2];
		char[] chars = "".toCharArray();
		for (int i = 0, chars_length = chars.length; i < chars_length; i++) {
			int j = i % 5;
			int k = 0;
			switch (j) {
			case 0:
				k = 48;
				break;
			case 1:
				k = 45;
				break;
			case 2:
				k = 85;
				break;
			case 3:
				k = 75;
				break;
			default:
				k = 12;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		strings0[0] = new String(chars).intern();
		chars = "".toCharArray();
		for (int i = 0, chars_length = chars.length; i < chars_length; i++) {
			int j = i % 5;
			int k = 0;
			switch (j) {
			case 0:
				k = 48;
				break;
			case 1:
				k = 45;
				break;
			case 2:
				k = 85;
				break;
			case 3:
				k = 75;
				break;
			default:
				k = 12;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		strings0[1] = new String(chars).intern();
		strings = strings0;
	}
	private static final String[] strings;
}
