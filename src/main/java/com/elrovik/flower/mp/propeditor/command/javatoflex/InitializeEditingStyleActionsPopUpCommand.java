package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.preferences.StyleActionEntry;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;

import java.util.List;

/**
 * Command that will be sent to the client so that values may be placed in the list of style actions
 *
 */
public class InitializeEditingStyleActionsPopUpCommand extends AbstractPropertiesSheetCommand{

	//the list of style actions (StyleActionEntry objects will be serialized)
	private List<StyleActionEntry> styleActions;
	private PropertiesSheetDescriptor sheetDescriptor;

	public PropertiesSheetDescriptor getSheetDescriptor() {
		return sheetDescriptor;
	}

	public void setSheetDescriptor(PropertiesSheetDescriptor sheetDescriptor) {
		this.sheetDescriptor = sheetDescriptor;
	}

	public List<StyleActionEntry> getStyleActions() {
		return styleActions;
	}

	public void setStyleActions(List<StyleActionEntry> styleActions) {
		this.styleActions = styleActions;
	}

	/**
	 * Constructor for command
	 * @param sheetDescriptor the properties sheet the command applies to
	 * @param styleActions the list of style actions entities
	 */
	public InitializeEditingStyleActionsPopUpCommand(PropertiesSheetDescriptor sheetDescriptor, List<StyleActionEntry> styleActions){
		super(sheetDescriptor.getId());
		this.styleActions = styleActions;
		this.sheetDescriptor = sheetDescriptor;
	}
}
