/*
 * Places existing model elements on the diagram as nodes, all at one shared x and y, given by
 * their XMI ids in the diagram's resource. For each element, the view type comes from the view
 * descriptor registered for its EClass, and a CreateNodeCommand is appended and run. Afterwards,
 * the diagram's first communication channel is asked to apply a basic rectangular layout to this
 * command's affected objects.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.command.javatoflex.SetBasicRectangularLayoutCommand;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMIResource;

public class AddElementsToDiagramCommand extends AbstractEMFDiagramCommand {
	
	/**************************************************************************
	 * 									VARIABLES
	 **************************************************************************/
	final private int defaultWidth = 100;
	final private int defaultHeight = 100;
	
	private int x;
	private int y;
	
	/**
	 * Must be set before canExecute or execute, because both iterate over it directly.
	 */
	private List<String> associatedXmiIds;

	/**
	 * 
	 * 				MESSAGES
	 * 
	 */
	
	private static final String[] messages = { 
		unscramble(""),
		unscramble("")
	};
	
	/**************************************************************************
	 * 									Getters & Setters
	 **************************************************************************/
	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public List<String> getAssociatedXmiIds() {
		return associatedXmiIds;
	}

	public void setAssociatedXmiIds(List<String> associatedXmiIds) {
		this.associatedXmiIds = associatedXmiIds;
	}

	/**************************************************************************
	 * 									Command Methods
	 **************************************************************************/
	@Override
	public void execute() {
		// Reads the static flag once, so the whole loop below sees a single value.
		final boolean skipChecks = AbstractEMFDiagramCommand.skipChecks;
		// Runs any commands already in the list before the new node commands are appended.
		super.execute();
		
		XMIResource resource = ((XMIResource) getDiagram().eResource());
		
		// get editing domain util
		EditingDomainUtil edu = EditingDomainUtil.getEditingDomainUtil(getDiagram());
		
		// Set Command Label
		setLabel(LabelKey.instance.getMessage(messages[0]));
				
		for (String elementXmiId : getAssociatedXmiIds()) {
			
			EObject eObject = resource.getEObject(elementXmiId);
			
			
			// The element's EClass selects the descriptor in the editing domain's view descriptor
			// registry.
			ViewDescriptor viewDescriptor = edu.getViewDescriptorRegistry().getViewDescriptors().get(eObject.eClass());
			String viewType = viewDescriptor.getViewType();
			
			CreateNodeCommand createNodeCommand = new CreateNodeCommand();
			createNodeCommand.setEditingDomain(getEditingDomain());
			createNodeCommand.setDiagram(getDiagram());
			createNodeCommand.setXmiId(elementXmiId);
			createNodeCommand.setViewType(viewType);
			createNodeCommand.setParent(getDiagram());
			createNodeCommand.setX(x);
			createNodeCommand.setY(y);
			
			// appendAndExecute runs the node command only if it can execute, and keeps it in this
			// compound so that undoing this command also undoes the node.
			appendAndExecute(createNodeCommand);
			
			// With skipChecks set, only the first element is placed and the layout request below
			// is never sent.
			if (skipChecks) {
				return;
			}
		}
		
		// set basic rectangular layout
		CommunicationChannel communicationChannel = CommunicationAdapter.getAdapter(diagram).getCommunicationChannels().get(0);
		// The layout request always goes to the channel at index 0 and receives this compound's
		// affected objects as a raw List.
		communicationChannel.addCommand(new SetBasicRectangularLayoutCommand((List)getAffectedObjects()));	
		
	}
	
	@Override
	public boolean canExecute() {
		final boolean skipChecks = AbstractEMFDiagramCommand.skipChecks;
		
		XMIResource resource = ((XMIResource) getDiagram().eResource());
		// An id that does not resolve throws instead of returning false. With skipChecks set, only
		// the first id is checked.
		for (String xmiId : getAssociatedXmiIds()) {
			EObject eObject = resource.getEObject(xmiId);
			if(eObject == null)
				throw new IllegalArgumentException(messages[1]);
			if(skipChecks) {
				break;
			}
		}
		return true;
	}

	/**
	 * Decodes a string that is stored XOR-scrambled.
	 */
	private static String unscramble(String scrambled) {
		char[] chars = scrambled.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 17; break;
			case 1: key = 32; break;
			case 2: key = 88; break;
			case 3: key = 38; break;
			default: key = 70; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
