package com.elrovik.flower.mp.eclipse.compare.codesync;

/**
 * The owner of a merge dialog: dirty while its dialog is open, clean once the dialog was closed with OK.
 */
class MergeDialogOwner {

	/**
	 * Read and written only through the two static accessors below.
	 */
	private boolean dirty;

	static boolean isDirty(MergeDialogOwner owner) {
		return owner.dirty;
	}

	static void setDirty(MergeDialogOwner owner, boolean dirty) {
		owner.dirty = dirty;
	}
}
