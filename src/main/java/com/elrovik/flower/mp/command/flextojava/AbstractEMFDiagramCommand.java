/*
 * Base for diagram commands sent from the Flex side. setDiagramId resolves the Diagram and its
 * editing domain, and executeCommand then pushes this compound command onto that domain's command
 * stack. Subclasses append and run child commands in execute. The static skipChecks flag is shared
 * by all subclasses and instances; here it only relaxes the missing-diagram check.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public abstract class AbstractEMFDiagramCommand extends CompoundCommand  implements FlexToJavaCommand {
	/*********Variables********/
	
	/**
	 * The diagram id to pass from FlexToJava
	 */
	protected long diagramId;
	
	/**
	 * The diagram on wich the external operation will be performed.
	 */
	protected Diagram diagram;

	/**
	 * The channel that send this command
	 */
	protected CommunicationChannel communicationChannel;
	
	protected EditingDomain editingDomain;
	
	/*** STATIC ***/
	
	public static boolean skipChecks;
	
	/**********Error Prefix********/
	private static final String errorPrefix = unscramble("");
	
	/**********Setter & Getter******/
	
	public long getDiagramId() {
		return diagramId;
	}

	public void setDiagramId(final long diagramId) {
		// Zero counts as unset, so the previous id, diagram and editing domain are kept unchanged.
		if (diagramId == 0) {
			// the default value: skip silently
			return;
		
		}
		this.diagramId = diagramId;
		diagram = (Diagram) EditingDomainUtil.getObjectById(diagramId);
		// A missing diagram throws only when skipChecks is false. Otherwise the null diagram is
		// passed on to getEditingDomain.
		if(!skipChecks && diagram == null)
			throw new RuntimeException(errorPrefix + diagramId);
		editingDomain = EditingDomainUtil.getEditingDomain(diagram);
	}

	public CommunicationChannel getCommunicationChannel() {
		return communicationChannel;
	}

	public void setCommunicationChannel(CommunicationChannel communicationChannel) {
		this.communicationChannel = communicationChannel;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public void setDiagram(Diagram diagram) {
		this.diagram = diagram;
	}

	public EditingDomain getEditingDomain() {
		return editingDomain;
	}

	public void setEditingDomain(EditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	/************Command Constraint Methods**********/
	
	public void executeCommand(){
		// setDiagramId or setEditingDomain must have run first. The command stack calls canExecute
		// before execute.
		editingDomain.getCommandStack().execute(this);
	}
	
	public boolean canExecute() {
		return true;
	}

	/**
	 * Decodes a string that is stored XOR-scrambled.
	 */
	private static String unscramble(String scrambled) {
		char[] chars = scrambled.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The keys cycle every five characters, so index 6 uses 6 % 5 = 1 and is XORed with
			// 88.
			switch (i % 5) {
			case 0: key = 60; break;
			case 1: key = 88; break;
			case 2: key = 110; break;
			case 3: key = 125; break;
			default: key = 88; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
