package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.ElementFlagCommand;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

/**
 * 
 * This class is a common ancestor for the commands that resolve a difference
 *
 */
public class DiffCommand extends CompoundCommand {

	protected EditingDomainUtil domain;
	protected DiffElement difference;

	public static boolean skipRecursion = false;
	
	public DiffCommand(DiffElement difference){
		this.difference = difference;
		domain = CodesyncManager.getInstance().getDomain();
	}
	
	protected boolean prepare(){
		return true;
	}

	/**
	 * Override it to add invocations of append and execute methods in order to process the 
	 * compound command that has been created for this diff command 
	 */
	@Override
	public void execute(){
		super.execute();	
		refreshAndApply();
	}
	
	/**
	 * Refreshes the differences when the manager is active
	 */
	protected void refreshAndApply(){
		if(CodesyncManager.getInstance().isActive())
			CodesyncManager.getInstance().refresh(domain.getCommandStack().getMostRecentCommand());
		
	}
	
	public void executeCommand(){
		domain.getCommandStack().execute(this);
	}
	
	
	protected void removeDifference(DiffElement d){
		EObject parent = d.eContainer();
		EReference reference = d.eContainmentFeature();
		
		appendAndExecute(RemoveCommand.create(domain,parent,reference,d));
		appendAndExecute(new DetachGroupCommand(domain, (DiffGroup)parent));
                                
	}
	
	
	protected void detachElement(CodeSyncElement diffElement) {
		appendAndExecute(new SetCommand(domain, diffElement, CodeSyncPackage.eINSTANCE.getCodeSyncElement_Source(), false));
		Element diffOwner = diffElement.getOwner();
		if (diffOwner instanceof CodeSyncElement) {
			appendAndExecute(new ElementFlagCommand((CodeSyncElement)diffOwner, false));
		}
	}
	
	
}
