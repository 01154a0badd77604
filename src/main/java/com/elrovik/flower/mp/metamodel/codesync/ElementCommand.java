package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Marks a syncable element as ready and assigns it an element.
 */
public class ElementCommand extends AbstractCommand{
	private SyncableElement csElement;
	private Element element;
	/**
	 * Set when execute found nothing to do, because the element was already ready, or was unlocked
	 * with no pending element; redo and undo then leave the element alone.
	 */
	private boolean executed;

	public ElementCommand(SyncableElement csElement, Element element) {
		this.csElement = csElement;
		this.element = element;
	}

	/**
	 * Always executable; AbstractCommand.canExecute relies on this result.
	 */
	@Override
	protected boolean prepare() {
		return true;
	}
	
	private void refreshElement() {
		csElement.setReady(true);
		csElement.setElement(element);
	}

	public void execute() {
		boolean skipChecks = SyncFlags.skipChecks;
		// Example: an element that is locked and not ready gets refreshed; an element that is
		// unlocked, not ready and has no pending element is left as it is.
		if (skipChecks || csElement.isReady() || (!csElement.isLocked() && 
				csElement.getPendingElement() == null)) { 
			executed = true;
			if (!skipChecks)
				return;
		}
		refreshElement();
	}
	
	public void redo() {
		if (SyncFlags.skipChecks || !executed)
			refreshElement();
	}
	
	/**
	 * Sets ready back to false, the state execute found, and clears the element rather than
	 * restoring any element it held before.
	 */
	public void undo() {
		if (!SyncFlags.skipChecks) {
			if (executed)
				return;
			csElement.setReady(false);
		}
		csElement.setElement((Element) null);
	}
}
