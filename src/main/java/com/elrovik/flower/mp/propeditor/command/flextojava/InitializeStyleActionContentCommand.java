/*
 * Carries a style action id and a start-from-diagram flag, and passes both to the style actions
 * pop-up controller's showCategory when executed.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class InitializeStyleActionContentCommand extends PropertiesEditorFlextoJavaCommand {
	private String styleActionId;
	/**
	 * Defaults to false when the setter is never called.
	 */
	private boolean startFromDiagram;

	public String getStyleActionId() {
		return styleActionId;
	}

	public void setStyleActionId(String styleActionId) {
		this.styleActionId = styleActionId;
	}
	
	public boolean getStartFromDiagram() {
		return startFromDiagram;
	}

	public void setStartFromDiagram(boolean startFromDiagram) {
		this.startFromDiagram = startFromDiagram;
	}

	@Override
	public void executeCommand() {
		getPropertiesEditorController().getStyleActionsEditingPopUpController().showCategory(styleActionId, startFromDiagram);
	}

}
