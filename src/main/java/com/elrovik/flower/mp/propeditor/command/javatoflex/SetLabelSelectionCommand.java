package com.elrovik.flower.mp.propeditor.command.javatoflex;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

import java.util.List;

/**
 * SetLabelSelectionCommand
 * This class create the command to be executed on the client side in order to set the label 
 * selection.
 * 
 */
public class SetLabelSelectionCommand extends AbstractJavaToFlexCommand {
	//The name of the selected label
	private String selectionLabel;

	//The icon of the selected element
	private List<String> selectionImage;

	/**
	 * Constructor for command
	 * @param selectionLabel the name of the selected element
	 *  @param selectionImage the icon of the selected element
	 */
	public SetLabelSelectionCommand(String selectionLabel, List<String> selectionImage) {
		this.selectionLabel = selectionLabel;
		this.selectionImage = selectionImage;
	}

	public String getSelectionLabel() {
		return selectionLabel;
	}

	public void setSelectionLabel(String selectionLabel) {
		this.selectionLabel = selectionLabel;
	}

	public List<String> getSelectionImage() {
		return selectionImage;
	}

	public void setSelectionImage(List<String> selectionImage) {
		this.selectionImage = selectionImage;
	}
}
