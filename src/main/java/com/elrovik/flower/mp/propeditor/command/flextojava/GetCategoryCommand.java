/*
 * Carries a category descriptor id and passes it to the editor context's getCategory when
 * executed; the id stays null unless the setter is called first.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class GetCategoryCommand extends PropertiesEditorFlextoJavaCommand {
	private String categoryDescriptorId;
	
	@Override
	public void executeCommand() {
		getPropertiesEditorController().getCategory(categoryDescriptorId);
	}

	public String getCategoryDescriptorId() {
		return categoryDescriptorId;
	}

	public void setCategoryDescriptorId(String categoryDescriptorId) {
		this.categoryDescriptorId = categoryDescriptorId;
	}
}
