/*
 * Opens the style actions editing pop-up through the editor context's pop-up controller.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class OpenEditingStyleActionsPopUpCommand extends PropertiesEditorFlextoJavaCommand {

	@Override
	public void executeCommand() {
		getPropertiesEditorController().getStyleActionsEditingPopUpController().openPopUp();
	}

}
