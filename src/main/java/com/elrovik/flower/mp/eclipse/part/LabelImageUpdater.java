/*
 * Runnable that copies a text and an image onto the form of the adapter owner's
 * SelectionTextViewPart, resolving the image through EMF's ExtendedImageRegistry.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;

class LabelImageUpdater implements Runnable {
	final String text;
	final Object image;
	final SyncCallbackAdapter adapter;

	LabelImageUpdater(SyncCallbackAdapter adapter, String text, Object image) {
		super();
		this.adapter = adapter;
		this.text = text;
		this.image = image;
	}

	public void run() {
		// Unless shortCircuit is set, a null text becomes an empty label, so setText never
		// receives null.
		String label = FlowerDiagramEditor.shortCircuit
				? this.text : (this.text != null ? this.text : "");
		(SelectionTextViewPart.getForm(this.adapter.owner))
			.setText(label);
		((SelectionTextViewPart.getForm(this.adapter.owner)))
			.setImage(
					(ExtendedImageRegistry.getInstance()).getImage(this.image));
	}
}
