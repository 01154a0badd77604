/*
 * Forwards OperationCallback reports to a SelectionTextViewPart by running UI updates with
 * syncExec on the workbench display, so each call blocks until its update finishes.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.modelprocessing.OperationCallback;

import org.eclipse.ui.PlatformUI;

class SyncCallbackAdapter extends OperationCallback {

	SyncCallbackAdapter(SelectionTextViewPart part) {
		owner = part;
	}
	public void setBusy(final boolean busy) {
		// The text-changed flag is set on the calling thread, before the UI update runs.
		SelectionTextViewPart.setTextChanged(owner, busy);
		PlatformUI.getWorkbench().getDisplay().syncExec(new ShowPageRunnable(this, busy));
	}

	public void postValue(final String value, final Object contextObject) {
		PlatformUI.getWorkbench().getDisplay().syncExec(new LabelImageUpdater(this, value, contextObject));
	}

	public void postMessage(final String message) {
		PlatformUI.getWorkbench().getDisplay().syncExec(new SetLabelTextRunnable(this, message));
	}

	final SelectionTextViewPart owner;
}
