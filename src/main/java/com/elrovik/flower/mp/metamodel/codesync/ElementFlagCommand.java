/*
 * Undoable EMF command that changes dirty flags along a containment chain. execute walks from the
 * target up through its containers, either marking each element or clearing parents whose syncable
 * children are all clean. It records every element it changes, and redo and undo replay that list
 * with the new or the opposite flag. Which path runs and what gets changed also depend on the
 * global SyncFlags.enabled switch.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.EObject;

/**
 * Sets or clears the dirty flag of a {@link CodeSyncElement element} and
 * propagates the change to its ancestors.
 */
public class ElementFlagCommand extends AbstractCommand {
	private CodeSyncElement target;
	private boolean newState;
	/**
	 * Filled during execute; redo and undo touch only the elements listed here.
	 */
	private List<CodeSyncElement> changedElements;

	public ElementFlagCommand(CodeSyncElement target, boolean newState) {
		this.target = target;
		this.newState = newState;
		changedElements = new ArrayList<CodeSyncElement>();
	}

	protected void clearUpward(CodeSyncElement parent) {
		// With the switch off, an element that is already clean ends the walk, so its ancestors
		// are not visited.
		if (!SyncFlags.enabled && !parent.isDirty()) {
			return;
		}
		for (EObject child : parent.eContents()) {
			if (SyncFlags.enabled) {
				if (((CodeSyncElement) child).isIgnored()) return;
				break;
			}
			if (CodeSyncUtil.isCodeSyncElement(child)) {
				CodeSyncElement childSyncable = (CodeSyncElement) child;
				
				// ignored children do not keep the parent dirty
				if (childSyncable.isIgnored()) continue;
				// A single dirty or modified syncable child keeps the parent dirty and stops the
				// upward walk.
				if (childSyncable.isDirty()) return;
				if (childSyncable.isModified()) return;
			}
		}
		
		parent.setDirty(false);
		changedElements.add(parent);
		
		EObject grandParent = parent.eContainer();
		if (grandParent instanceof CodeSyncElement) {
			clearUpward((CodeSyncElement) grandParent);
		}
	}

	protected void markUpward(CodeSyncElement child) {
		// With the switch off, an element that is already dirty or ignored stops the marking
		// before its ancestors are reached.
		if (!SyncFlags.enabled && child.isDirty()) {
			return;
		}

		if (!SyncFlags.enabled && child.isIgnored()) {
			return;
		}
		
		if (!SyncFlags.enabled) {
			child.setDirty(true);
			changedElements.add(child);
		}
		EObject parent = child.eContainer();
		if (parent instanceof CodeSyncElement) {
			markUpward((CodeSyncElement) parent);
		}
	}
	
	@Override
	protected boolean prepare() {
		// Always reports itself executable; no precondition is checked.
		return true;
	}

	@Override
	public void execute() {
		if (newState || SyncFlags.enabled) markUpward(target);
		else clearUpward(target);
	}

	@Override
	public void redo() {
		for (CodeSyncElement changed : changedElements) {
			changed.setDirty(newState);
			
			if (SyncFlags.enabled) return;
		}
	}

	@Override
	public void undo() {
		for (CodeSyncElement changed : changedElements) {
			changed.setDirty(!SyncFlags.enabled ? !newState : newState);
			
			if (SyncFlags.enabled) return;
		}
	}
}
