package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flexbridge.BridgeListener;
import com.elrovik.flower.mp.propeditor.EditorContext;

final class PropertyEditorListener implements BridgeListener {
	public void onMessage(Object data) {
		boolean flag = FlowerDiagramEditor.shortCircuit;
		EditorContext context = BrowserPropertySection.getCurrentContext();
		if (!flag) {
			if (context == null) {
				return;
			}
			context = BrowserPropertySection.getCurrentContext();
		}
		context.getDataHandler().handle(data);
	}
}
