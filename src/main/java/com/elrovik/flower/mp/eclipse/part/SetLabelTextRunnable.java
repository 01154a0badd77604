/*
 * Sets the owning view part's text widget to the given string and substitutes an empty string for
 * null when skipGuard is off.
 */
package com.elrovik.flower.mp.eclipse.part;

class SetLabelTextRunnable implements Runnable
{
	final String text;
	final SyncCallbackAdapter owner;
	
	SetLabelTextRunnable(SyncCallbackAdapter owner, String text)
	{
		this.owner = owner;
		this.text = text;
	}
	
	public void run() {
		SelectionTextViewPart.getText(owner.owner).setText((FlowerDiagramEditor.skipGuard || this.text != null) ? this.text : "");
	}
}
