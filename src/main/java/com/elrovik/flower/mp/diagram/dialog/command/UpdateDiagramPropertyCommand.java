/*
 * Base for commands that set one feature of a diagram from a client request. executeCommand
 * resolves the diagram, throws if the id is unknown, and runs this compound command on the
 * diagram's model command stack. When the stack prepares the command, prepare asks the subclass
 * for the new value and the feature. It then queues a SetCommand created by the diagram's item
 * provider, so the change goes through the editing domain and can be undone.
 */
package com.elrovik.flower.mp.diagram.dialog.command;

import com.elrovik.flower.mp.command.flextojava.FlexToJavaCommand;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;

public abstract class UpdateDiagramPropertyCommand extends CompoundCommand implements FlexToJavaCommand {
	
	private Integer diagramId;
	protected Diagram diagram;
	
	protected CommunicationChannel communicationChannel;
	protected EditingDomainUtil elementManager;
	
	public Integer getDiagramId() {
		return diagramId;
	}
	public void setDiagramId(Integer diagramId) {
		this.diagramId = diagramId;
	}

	public void setCommunicationChannel(CommunicationChannel communicationChannel) {
		this.communicationChannel = communicationChannel;
	}
	
	final private static String errorMessage = decode("");
	
	// Strings are stored XOR-encoded
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 39;
				break;
			case 2:
				key = 95;
				break;
			case 3:
				key = 120;
				break;
			default:
				key = 64;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public void executeCommand() {
		// diagram and elementManager must be set here, before the stack calls prepare, which uses
		// both.
		this.diagram = (Diagram) EditingDomainUtil.getObjectById(diagramId);
		if(diagram == null){
			throw new RuntimeException(errorMessage);
		}
		elementManager = EditingDomainUtil.getEditingDomainFor(diagram);
		elementManager.getModelCommandStack().execute(this);
	}
	
	protected abstract Object getNewValue();
	protected abstract EStructuralFeature getFeature();
	
	@Override
	protected boolean prepare() {
		IEditingDomainItemProvider adapter = (IEditingDomainItemProvider) elementManager.getAdapterFactory().adapt(diagram, IEditingDomainItemProvider.class);
		
		// getNewValue is called once per prepare, before the set command is built, and before
		// getFeature.
		Object newValue = getNewValue();
		Command c = adapter.createCommand(
			diagram, 
			elementManager, 
			SetCommand.class, 
			new CommandParameter(
				diagram, 
				getFeature(), 
				newValue
			)
		);				
		commandList.add(c);
		
		// Returns false if the created command cannot execute, and the stack then skips this
		// command.
		return super.prepare();
	}
	
	public static int guard = 0;

}
