package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * The state of the open compare: the editing domain of the compared model, whose command stack runs and undoes
 * the diff commands, the compare input and the action provider.
 */
public class CodesyncManager {

	/**
	 * The single instance is replaced by reset. Callers that kept the old manager keep its state.
	 */
	private static CodesyncManager instance = new CodesyncManager();

	private EditingDomainUtil domain;

	private CompareInput input;

	private ActionProvider actionProvider;

	public static CodesyncManager getInstance() {
		return instance;
	}

	public static CodesyncManager getDefault() {
		return instance;
	}

	/**
	 * Forgets the state of the closed compare.
	 */
	public static void reset() {
		// The new manager has no domain, input or provider until they are registered again.
		instance = new CodesyncManager();
	}

	public void register(EditingDomainUtil domain) {
		this.domain = domain;
	}

	public void register(CompareInput input) {
		this.input = input;
	}

	public void register(ActionProvider actionProvider) {
		this.actionProvider = actionProvider;
	}

	public EditingDomainUtil getDomain() {
		return domain;
	}

	/**
	 * These accessors all return the same registered domain, which is null until one is
	 * registered.
	 */
	public EditingDomainUtil getEditingDomainUtil() {
		return domain;
	}

	public EditingDomainUtil getEditingContext() {
		return domain;
	}

	public EditingDomainUtil getContext() {
		return domain;
	}

	/**
	 * @return the manager, which gives the diff command stack and the model's adapter factory
	 */
	public CodesyncManager getEditingDomain() {
		// Returns this manager, not an EMF editing domain.
		return this;
	}

	public CommandStack getDiffCommandStack() {
		// Needs a registered domain; before one is registered this throws a NullPointerException.
		return domain.getCommandStack();
	}

	public AdapterFactory getAdapterFactory() {
		return domain.getAdapterFactory();
	}

	public ActionProvider getActionProvider() {
		return actionProvider;
	}

	/**
	 * @return the input that the compare viewers show
	 */
	public CompareInput getViewer() {
		return input;
	}

	public boolean isActive() {
		// Reads the global flag, so the answer is the same for every manager.
		return CompareFlags.active;
	}

	/**
	 * Shows the differences again after a command.
	 */
	public void refresh(Object result) {
		// With no input registered this does nothing. The result is never used.
		if (input != null) {
			input.refreshView();
		}
	}

	/**
	 * @return true when no compare is open
	 */
	public boolean isCompleted() {
		// Also true before the first domain is registered.
		return domain == null;
	}
}
