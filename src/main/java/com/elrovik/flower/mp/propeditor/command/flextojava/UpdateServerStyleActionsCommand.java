/*
 * Dispatches one style action operation, chosen by an integer code, to the style actions pop-up
 * controller of the editor context, passing the ids and extra info that operation needs.
 */
package com.elrovik.flower.mp.propeditor.command.flextojava;

import java.util.List;

public class UpdateServerStyleActionsCommand extends PropertiesEditorFlextoJavaCommand {
	public static final int MODIFY_OPERATION_ADD_IGNORE_IF_EXISTS = 0;
	public static final int MODIFY_OPERATION_ADD_SHOW_ERROR_IF_EXISTS = 1;
	public static final int MODIFY_OPERATION_UPDATE_STYLE_ACTION = 2;
	public static final int MODIFY_OPERATION_UNDO_STYLE_ACTION = 3;
	
	private List<String> styleActionsIds;
	private Object additionalInfo;
	
	/**
	 * Boxed, so a null code throws NullPointerException when the switch unboxes it.
	 */
	private Integer operationType;

	public List<String> getStyleActionsIds() {
		return styleActionsIds;
	}

	public void setStyleActionsIds(List<String> styleActionsIds) {
		this.styleActionsIds = styleActionsIds;
	}
	
	public Object getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public Integer getOperationType() {
		return operationType;
	}

	public void setOperationType(Integer operationType) {
		this.operationType = operationType;
	}

	@Override
	public void executeCommand() {
		// Code 0 calls addStyleAction without the ids and 1 calls removeStyleActions with the
		// whole list; 2 calls renameStyleAction and 3 calls moveStyleAction, each with the first
		// id and additionalInfo cast to String or Integer; any other code does nothing.
		switch (operationType) {
		case MODIFY_OPERATION_ADD_IGNORE_IF_EXISTS:
			getPropertiesEditorController().getStyleActionsEditingPopUpController().addStyleAction();
			break;
		case MODIFY_OPERATION_ADD_SHOW_ERROR_IF_EXISTS:
			getPropertiesEditorController().getStyleActionsEditingPopUpController().removeStyleActions(styleActionsIds);
			break;
		case MODIFY_OPERATION_UPDATE_STYLE_ACTION:
			// Only the first id is used: an empty list throws IndexOutOfBoundsException, and
			// additionalInfo of the wrong type throws ClassCastException.
			getPropertiesEditorController().getStyleActionsEditingPopUpController().renameStyleAction(styleActionsIds.get(0), (String) additionalInfo);
			break;
		case MODIFY_OPERATION_UNDO_STYLE_ACTION:
			getPropertiesEditorController().getStyleActionsEditingPopUpController().moveStyleAction(styleActionsIds.get(0), (Integer) additionalInfo);
			break;
		default:
			break;
		}
		
	}
}
