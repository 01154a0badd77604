/*
 * Bridge listener that forwards each incoming message to the communication channel of the current
 * BrowserPropertySection property editor.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flexbridge.BridgeListener;
import com.elrovik.flower.mp.propeditor.EditorContext;

final class PropertyEditorListener implements BridgeListener {
	public void onMessage(Object data) {
		boolean flag = FlowerDiagramEditor.shortCircuit;
		EditorContext context = BrowserPropertySection.getPropertyEditor();
		if (!flag) {
			// When shortCircuit is off, messages that arrive while no property editor exists are
			// dropped.
			if (context == null) {
				return;
			}
			context = BrowserPropertySection.getPropertyEditor();
		}
		context.getCommunicationChannel().executeFlexCommand(data);
	}
}
