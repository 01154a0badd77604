/*
 * Sets a flag on the owners in the content tree below root, but not on root itself. It descends
 * only into a child whose flag actually changed and whose recursion is not stopped. execute
 * records each changed owner in changedElements. redo writes flag to those owners again, and undo
 * writes the opposite value, both directly rather than through EMF commands.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.EObject;

/**
 * Sets the flag on the contained owners of an element, recursively.
 */
public class SetFlagCommand extends AbstractCommand {
	
	private Owner root;
	private boolean flag;
	private List<Owner> changedElements;
	
	public SetFlagCommand(Owner root, boolean flag) {
		this.root = root;
		this.flag = flag;
		changedElements = new ArrayList<>();
	}

	protected void setFlagRecursive(Owner root) {
		for (EObject eo: root.eContents()) {
			if (eo instanceof Owner) {
				Owner child = (Owner)eo;
				// An owner that already holds the flag is neither recorded nor descended into.
				// Undo therefore never flips a value that this command did not change.
				if (child.isFlag() != flag) {
					child.setFlag(flag);
					changedElements.add(child);
					if (!child.isRecursionStopped()) {
						setFlagRecursive(child);					
					}
				}				
			}			
		}
	}

	@Override
	protected boolean prepare() {
		return true;
	}

	@Override
	public void execute() {
		setFlagRecursive(root);
	}

	@Override
	public void redo() {
		for (Owner owner : changedElements) {
			owner.setFlag(flag);
		}
	}

	@Override
	public void undo() {
		for (Owner owner : changedElements) {
			owner.setFlag(!flag);
		}
	}

}
