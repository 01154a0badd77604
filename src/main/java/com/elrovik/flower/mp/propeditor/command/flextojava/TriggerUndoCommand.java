/*
 * Calls triggerUndo on the editor context when executed and carries no data.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class TriggerUndoCommand extends PropertiesEditorFlextoJavaCommand {

	@Override
	public void executeCommand() {
		getPropertiesEditorController().triggerUndo();
	}

}
