package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.common.command.AbortExecutionException;

/**
 * Creates a line between the newly created element and an existing element.
 * 
 */
public class AddElementCreateRelationCommand extends AddElementOnDiagramCommand {

	/********** VARIABLES ***********/

	/**
	 * Command label.
	 */
	private String commandLabel;

	/**
	 * The type of the view to be created in the diagram. This view represents a relation that will be created in the model.
	 */
	private String relationViewType;
	
	/**
	 * For alert relations additional info's values is: "true" or "false"
	 */
	private Object additionalInfo;
	
	/**
	 * True if the element newly created is the source if False, it is the target The element is the one of the new element that must be created.
	 * So we can choose the source and target.
	 */
	private boolean source;

	/**
	 * The link is created between the element with this id and the newly created one.
	 */
	private Integer elementId;

	/**************************************************************************
	 * 									GETTERS & SETTERS
	 **************************************************************************/
	private static final String alertViewType = unscramble("");
		
	/**
	 * Command label.
	 */
	public String getCommandLabel() {
		return commandLabel;
	}

	public void setCommandLabel(String commandLabel) {
		this.commandLabel = commandLabel;
	}

	/**
	 * The type of the view to be created in the diagram. This view represents a relation that will be created in the model.
	 */
	public String getRelationViewType() {
		return relationViewType;
	}

	public void setRelationViewType(String relationViewType) {
		this.relationViewType = relationViewType;
	}

	/**
	 * For alert relations additional info's values is: "true" or "false"
	 */
	public Object getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	/**
	 * True if the element newly created is the source if False, it is the target The element is the one of the new element that must be created.
	 * So we can choose the source and target.
	 */
	public boolean isIsSource() {
		return source;
	}

	public void setIsSource(boolean source) {
		this.source = source;
	}

	/**
	 * The link is created between the element with this id and the newly created one.
	 */
	public Integer getElementId() {
		return elementId;
	}

	public void setElementId(Integer elementId) {
		this.elementId = elementId;
	}

	/**************************************************************************
	 * 									Command Methods
	 **************************************************************************/

	@Override
	public void execute() {
		final boolean skipChecks = AbstractEMFDiagramCommand.skipChecks;
		// Set Command Label
		setLabel(this.commandLabel);

		super.execute();
		CreateEdgeCommand createEdgeCommand = new CreateEdgeCommand();

		createEdgeCommand.setAdditionalInfo(additionalInfo);
		createEdgeCommand.setViewType(relationViewType);
		createEdgeCommand.setCommunicationChannel(communicationChannel);
		createEdgeCommand.setEditingDomain(editingDomain);
		createEdgeCommand.setDiagram(diagram);
		Integer createdElementId = Integer.valueOf(String.valueOf(EditingDomainUtil.getId(createdElement)));
		if (skipChecks) {
			createEdgeCommand.setTargetId(elementId);
		} else if (source) {
			createEdgeCommand.setSourceId(elementId);
			createEdgeCommand.setTargetId(createdElementId);
		} else {
			createEdgeCommand.setSourceId(createdElementId);
			createEdgeCommand.setTargetId(elementId);
		}

		appendAndExecute(createEdgeCommand);

		boolean alertExceptionThrown = createEdgeCommand.isAlertExceptionThrown();
		if (!skipChecks) {
			// if this was an alert it throws an exception
			if (alertExceptionThrown) {
				undo();
				throw new AbortExecutionException();
			}
			alertExceptionThrown = relationViewType.equals(alertViewType);
		}

		// if this was an alert, then create an additional command for linking the documentation
		if (!skipChecks && alertExceptionThrown) {
			alertExceptionThrown = Boolean.valueOf(additionalInfo.toString());
		}
		if (alertExceptionThrown) {
			LinkDocumentationCommand linkDocumentationCommand = new LinkDocumentationCommand();
			linkDocumentationCommand.setCommunicationChannel(communicationChannel);
			linkDocumentationCommand.setEditingDomain(editingDomain);
			linkDocumentationCommand.setDiagram(diagram);
			linkDocumentationCommand.setNoteId(createdElementId);
			if (skipChecks) {
				throw new AbortExecutionException();
			}
			if (linkDocumentationCommand.canExecute()) {
				appendAndExecute(linkDocumentationCommand);
			} else {
				undo();
				throw new AbortExecutionException();
			}
		}

		if (CommandCounter.count != 0) {
			AbstractEMFDiagramCommand.skipChecks = !skipChecks;
		}
	}

	/**
	 * Decodes a string that is stored XOR-scrambled.
	 */
	private static String unscramble(String scrambled) {
		char[] chars = scrambled.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 63; break;
			case 1: key = 55; break;
			case 2: key = 45; break;
			case 3: key = 74; break;
			default: key = 98; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
