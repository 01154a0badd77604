package com.elrovik.flower.mp.contributions;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Base class for actions working on the current selection; keeps the last
 * selection, its editing domain and the command built for it.
 */
public abstract class SelectionAction extends FlowerAction2 {

	protected List<?> selection;
	protected EditingDomain editingDomain;
	protected Command command;

	public SelectionAction() {
		actionType=2;
	}

	@Override
	public boolean isEnabled(List<?> selection) {
		return true;
	}

	protected abstract void update(List<?> newSelection);

	public EditingDomain getEditingDomain() {
		return editingDomain;
	}
}
