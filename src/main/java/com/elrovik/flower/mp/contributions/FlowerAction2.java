package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand2;

import java.util.HashMap;
import java.util.List;

/**
 * An action contributed to the menus of the diagram editor (invoked by the client through
 * {@link InvokeActionCommand2}) and of the navigator.
 * <p/>
 * A subclass implements one of the two <code>run</code> methods; each calls the other by default.
 */
public abstract class FlowerAction2 extends FlowerContribution {

	/**
	 * How the selection is handed to <code>run</code>: 1 the elements of the selected views, 2 the objects
	 * as selected (see {@link InvokeActionCommand2#getSelectedObjects(int)}).
	 */
	protected int actionType = 1;

	/**
	 * The name of what the action works on, for its messages.
	 */
	protected String displayName;

	/**
	 * The icon of the action in the menus; a lower priority puts it higher.
	 */
	protected String iconPath;

	protected int priority;

	/**
	 * Whether the action shows in the menus of the diagram editor (else only in the navigator).
	 */
	private boolean showOnDiagram = true;

	private InvokeActionCommand2 invokeActionCommand;

	public void setShowOnDiagram(boolean showOnDiagram) {
		this.showOnDiagram = showOnDiagram;
	}

	public int getSelectionMode() {
		return actionType;
	}

	public boolean isVisible(List<?> selection) {
		return true;
	}

	public boolean isEnabled(List<?> selection) {
		return true;
	}

	public boolean isShowCheck() {
		return false;
	}

	public boolean isChecked(List<?> selection) {
		return false;
	}

	public boolean hasKeyBinding() {
		return false;
	}

	public String getDynamicLabel(List<?> selection) {
		return label;
	}

	public void run(List<?> selection) {
		run(selection, new HashMap<Object, Object>());
	}

	/**
	 * Runs with parameters from the caller; an action may put results in <code>parameters</code>.
	 */
	public void run(List<?> selection, HashMap<Object, Object> parameters) {
		run(selection);
	}

	/**
	 * The client command that invokes this action, while it runs (else <code>null</code>).
	 */
	public InvokeActionCommand2 getInvokeActionCommand() {
		return invokeActionCommand;
	}

	public void setInvokeActionCommand(InvokeActionCommand2 invokeActionCommand) {
		this.invokeActionCommand = invokeActionCommand;
	}
}
