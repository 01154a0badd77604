/*
 * Calls propEditorInitialized on the editor context when executed and carries no data.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class PropEditorInitializedCommand extends PropertiesEditorFlextoJavaCommand {

	@Override
	public void executeCommand() {
		getPropertiesEditorController().propEditorInitialized();
	}

}
