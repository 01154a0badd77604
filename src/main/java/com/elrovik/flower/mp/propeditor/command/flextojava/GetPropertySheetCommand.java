/*
 * Carries a sheet descriptor id and passes it to the editor context's getPropertySheet when
 * executed; the id is null unless the setter ran first.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

public class GetPropertySheetCommand extends PropertiesEditorFlextoJavaCommand {
	private String sheetDescriptorId;

	@Override
	public void executeCommand() {
		getPropertiesEditorController().getPropertySheet(sheetDescriptorId);
	}

	public String getSheetDescriptorId() {
		return sheetDescriptorId;
	}

	public void setSheetDescriptorId(String sheetDescriptorId) {
		this.sheetDescriptorId = sheetDescriptorId;
	}
	
	
}
