/*
 * Looks up a diagram by id and answers the client's callback with the diagram's new-elements
 * settings packed in a DiagramPropertiesCallbackData. Only diagrams whose view type matches one of
 * two stored values get a default package and their own dialog flag. For any other diagram the
 * dialog flag is sent as false and the package fields are left unset.
 */
package com.elrovik.flower.mp.diagram.dialog.command;

import com.elrovik.flower.mp.command.flextojava.AbstractSimpleCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingDomainUtil2;

import org.eclipse.uml2.uml.Package;

public class RequestDiagramPropertiesCommand extends AbstractSimpleCommand {

	private Integer diagramId;
	private Integer callbackId;

	public Integer getDiagramId() {
		return diagramId;
	}

	public void setDiagramId(Integer diagramId) {
		this.diagramId = diagramId;
	}

	public Integer getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(Integer callbackId) {
		this.callbackId = callbackId;
	}

	public void executeCommand() {
		Diagram diagram = (Diagram) EditingDomainUtil.getObjectById(this.diagramId);

		// May be null; a null package stands for the package that contains the diagram, as the
		// fallback below shows.
		Package defaultPackage = diagram.getNewElementsPackage();

		DiagramPropertiesCallbackData data = new DiagramPropertiesCallbackData();
		if (diagram.getViewType().equals(viewTypes[0]) || diagram.getViewType().equals(viewTypes[1])) {
			// The path and the id use the same fallback to the diagram's container, so both always
			// describe the same package.
			data.setDefaultPackagePath(EditingDomainUtil2.getPath(defaultPackage == null ? (Package) diagram.eContainer() : defaultPackage));
			data.setShowDialog(diagram.isShowNewElementsDialog());
			data.setDefaultPackageId(EditingDomainUtil.getObjectId(defaultPackage == null ? (Package) diagram.eContainer() : defaultPackage));
		} else {
			// The path stays null and the id stays 0.
			data.setShowDialog(false);
		}
		InvokeFlexCallbackCommand icc = new InvokeFlexCallbackCommand(callbackId.intValue(), data);
		this.communicationChannel.addAndFlush(icc);
	}

	/**
	 * The two view types matched in executeCommand, built once when the class loads.
	 */
	final private static String[] viewTypes = { decode(""), decode("") };

	// Strings are stored XOR-encoded
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 69;
				break;
			case 1:
				key = 50;
				break;
			case 2:
				key = 46;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 105;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
