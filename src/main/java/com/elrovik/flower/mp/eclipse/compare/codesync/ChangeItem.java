package com.elrovik.flower.mp.eclipse.compare.codesync;

/**
 * A changed value that a {@link ChangeDialogCellEditor} shows in a dialog, placed as its mode says (1 the top
 * left corner, else the middle of the parent shell).
 */
class ChangeItem extends MergeDialogOwner {

	private final Object value;

	private final int mode;

	/**
	 * The value and the mode are fixed for the item's whole life.
	 */
	ChangeItem(Object value, int mode) {
		this.value = value;
		this.mode = mode;
	}

	/**
	 * "Changed" is the owner's dirty flag under another name.
	 */
	static boolean isChanged(ChangeItem item) {
		return isDirty(item);
	}

	static void setChanged(ChangeItem item, boolean changed) {
		setDirty(item, changed);
	}

	static Object getValue(ChangeItem item) {
		return item.value;
	}

	static int getMode(ChangeItem item) {
		return item.mode;
	}
}
