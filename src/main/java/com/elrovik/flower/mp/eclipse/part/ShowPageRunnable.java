/*
 * Runnable that flips the page book of the owner's SelectionTextViewPart between its form when
 * show is true and its empty label when false.
 */
package com.elrovik.flower.mp.eclipse.part;

class ShowPageRunnable implements Runnable {
	final SyncCallbackAdapter owner;
	final boolean show;
	
	ShowPageRunnable(SyncCallbackAdapter owner, boolean show) {
		this.owner = owner;
		this.show = show;
	}
	
	public void run() {
		// The view part is reached through the owner's own owner field.
		if (show)
			SelectionTextViewPart.getPageBook(owner.owner).showPage(SelectionTextViewPart.getForm(owner.owner));
		else 
			SelectionTextViewPart.getPageBook(owner.owner).showPage(SelectionTextViewPart.getEmptyLabel(owner.owner));
	}
}
