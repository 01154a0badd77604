package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;
import com.elrovik.flower.mp.propeditor.entities.AbstractPropertyEditorDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Command that will be sent to the client so that the list with style actions may be updated
 *
 */
public class UpdateClientStyleActionCommand extends AbstractJavaToFlexCommand{
	//the type of operation that will be performed
	private Integer operationType;

	//additional infomation needed by the client
	private Object additionalInfo;

	//Styles Action IDs
	private List<String> styleActionsIds;


	/**
	 * Constructor for command
	 * @param operationType the type of operation that will be performed 
	 * @param additionalInfo if the operation type needs additional info, here is the reference to the info
	 */
	public UpdateClientStyleActionCommand(Integer operationType,
			Object additionalInfo){
		this.additionalInfo = additionalInfo;
		this.operationType = operationType;
	}
	
	/**
	 * Constructor for command
	 * @param operationType the type of operation that will be performed 
	 * @param styleActionsIds the styles actions IDs
	 * @param additionalInfo if the operation type needs additional info, here is the reference to the info
	 */
	public UpdateClientStyleActionCommand(Integer operationType, List<String> styleActionsIds, Object additionalInfo){
		this(operationType, additionalInfo);
		this.styleActionsIds = styleActionsIds;
	}
	
	/**
	 * Constructor for command
	 * @param operationType the type of operation that will be performed 
	 * @param styleActionId the style action ID
	 * @param additionalInfo if the operation type needs additional info, here is the reference to the info
	 */
	public UpdateClientStyleActionCommand(Integer operationType, String styleActionId, Object additionalInfo){
		this(operationType, additionalInfo);

		List<String> stylesId = new ArrayList<String>();
		stylesId.add(styleActionId);
		this.styleActionsIds = stylesId;
		if (AbstractPropertiesSheetCommand.stateCounter != 0) {
			AbstractPropertyEditorDescriptor.toggleState = !AbstractPropertyEditorDescriptor.toggleState;
		}
	}

	public Integer getOperationType() {
		return operationType;
	}

	public void setOperationType(Integer operationType) {
		this.operationType = operationType;
	}

	public Object getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public List<String> getStyleActionsIds() {
		return this.styleActionsIds;
	}

	public void setStyleActionsIds(List<String> styleActionsIds) {
		this.styleActionsIds = styleActionsIds;
	}
}
