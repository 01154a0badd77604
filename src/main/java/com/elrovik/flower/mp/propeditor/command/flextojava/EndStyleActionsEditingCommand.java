/*
 * Closes the style actions editing pop-up through the pop-up controller of the command's editor
 * context.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class EndStyleActionsEditingCommand extends PropertiesEditorFlextoJavaCommand {

	@Override
	public void executeCommand() {
		getPropertiesEditorController().getStyleActionsEditingPopUpController().closePopUp();
	}

}
