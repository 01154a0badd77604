/*
 * Registers itself with the shared communication registry as soon as it is constructed, then
 * answers each channel lookup by running an activation runnable on the SWT display thread and
 * returning the communication channel of the editor it found, or null when it found none.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.modelprocessing.CommunicationRegistry;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.communication.CommunicationChannelResolver;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.swt.widgets.Display;

/**
 * Resolves {@link CommunicationChannel}s to existing {@link FlowerDiagramEditor}s.
 */
public class DiagramEditorLocator implements CommunicationChannelResolver {

	public DiagramEditorLocator() {
		CommunicationRegistry.INSTANCE.setCommunicationChannel(this);
	}
	
	public CommunicationChannel resolveChannel(Object communicationChannelIdObject) {
		ActivateDiagramEditorRunnable runnable = new ActivateDiagramEditorRunnable(this);
		// syncExec blocks the caller until the runnable has finished on the UI thread, so its
		// editor field is settled before it is read below.
		Display.getDefault().syncExec(runnable);
		if (runnable.editor == null) {
			return null;
		}
		return runnable.editor.getCommunicationChannel();
	}
}
