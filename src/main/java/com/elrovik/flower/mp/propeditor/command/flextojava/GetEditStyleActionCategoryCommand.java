/*
 * Reuses the inherited category id but sends it, with a style action id, to the pop-up
 * controller's refreshCategoryContent instead of the context's getCategory.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class GetEditStyleActionCategoryCommand extends GetCategoryCommand {
	private String styleActionId;

	public String getStyleActionId() {
		return styleActionId;
	}

	public void setStyleActionId(String styleActionId) {
		this.styleActionId = styleActionId;
	}
	
	@Override
	public void executeCommand() {
		getPropertiesEditorController().getStyleActionsEditingPopUpController().refreshCategoryContent(styleActionId, getCategoryDescriptorId());
	}
}
