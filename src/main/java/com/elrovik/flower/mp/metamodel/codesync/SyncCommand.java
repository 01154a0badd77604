package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.ecore.EObject;

/**
 * The sync states of code sync elements; as a command, runs the wrapped command (that adds <code>element</code>)
 * and then gives the element its sync state.
 */
public class SyncCommand extends CommandWrapper {

	public static final int DEFAULT_STATE = 0;

	/**
	 * The element is in step with its counterpart.
	 */
	public static final int STATE_SYNCHRONIZED = 1;

	/**
	 * The element was created by the synchronization and is yet to be synchronized.
	 */
	public static final int STATE_ADDED = 2;

	private EObject element;

	private int state;

	public SyncCommand(Command command, EditingDomainUtil domain, EObject element, int state) {
		super(command);
		this.element = element;
		this.state = state;
	}

	@Override
	public void execute() {
		// The wrapped command runs first, since it adds the element whose state is then set.
		super.execute();
		setState(element, state);
	}

	/**
	 * Sets the sync state of a code sync element: synchronized and clean, or added (not synchronized,
	 * dirty); the default state leaves it as it is.
	 */
	public static void setState(EObject element, int state) {
		// A non-default state other than 1 or 2, e.g. 3, clears both flags: not synchronized and
		// not dirty.
		if (!(element instanceof CodeSyncElement) || state == DEFAULT_STATE) {
			return;
		}
		CodeSyncElement csElement = (CodeSyncElement) element;
		csElement.setFlag(state == STATE_SYNCHRONIZED);
		csElement.setDirty(state == STATE_ADDED);
	}
}
