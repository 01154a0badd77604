package com.elrovik.flower.mp.eclipse.navigator;

/**
 * Listener used to handle drag-drop actions.
 */
public interface DragDropListener {
	public final static int MODE_PRIMARY = 2;
	public final static int MODE_SECONDARY = 1;
	void onDrop(int x, int y, int mode);
}
