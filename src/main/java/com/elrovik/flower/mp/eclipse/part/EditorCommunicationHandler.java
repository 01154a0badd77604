/*
 * A channel bound to one editor that forwards each outgoing command object to the bridge that
 * FlowerDiagramEditor.getBridge returns for that editor.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.communication.CommunicationChannel;

class EditorCommunicationHandler extends CommunicationChannel {
	final FlowerDiagramEditor editor;
	
	EditorCommunicationHandler(FlowerDiagramEditor editor)
	{
		this.editor = editor;
	}
	
	protected void dispatchCommand(Object commandObject) {
		FlowerDiagramEditor.getBridge(editor).send(commandObject);
	}
}
