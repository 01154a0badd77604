package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.Shell;

/**
 * Keeps the height of the shell of a {@link ViewHostComposite}, for the next time it opens.
 */
class ShellResizeListener extends ControlAdapter {
	final ViewHostComposite owner;
	final Shell shell;

	ShellResizeListener(ViewHostComposite owner, Shell shell) {
		this.owner = owner;
		this.shell = shell;
	}

	public void controlResized(ControlEvent e) {
		// Only the height is kept, and every resize writes it, so the last size wins.
		EclipseFlowerMPPlugin.getDefault().getPreferenceStore().setValue(ViewHostComposite.getHeightPreferenceKey(), shell.getSize().y);
	}
}
