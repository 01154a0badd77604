/*
 * Builds the navigator's undo, redo, cut, copy, paste and delete actions and registers them as
 * workbench global action handlers. Each action wraps a contribution found in
 * FlowerContributionRepository and shares the selection provider given to the constructor.
 * initActionBars runs createActions and then installActionBars, which registers the handlers and
 * queues a WorkbenchActionBarUpdater on the display thread. In read-only mode the delete action is
 * neither created nor registered.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.contributions.CopyFlowerAction;
import com.elrovik.flower.mp.contributions.CutContribution;
import com.elrovik.flower.mp.contributions.DeleteContribution2;
import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.contributions.PasteContribution2;
import com.elrovik.flower.mp.contributions.RedoContribution;
import com.elrovik.flower.mp.contributions.UndoContribution;

import java.util.Map;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class GlobalActionHandlers {
	protected FlowerActionWrapper undoAction;
	protected FlowerActionWrapper redoAction;
	protected FlowerActionWrapper cutAction;
	protected FlowerActionWrapper copyAction;
	protected FlowerActionWrapper pasteAction;
	protected FlowerActionWrapper deleteAction;

	protected ISelectionProvider selectionProvider;
	protected EditingDomain editingDomain;
	
	/**
	 * Starts false and is changed only by the two-argument constructor.
	 */
	private boolean readOnly = false;

	public GlobalActionHandlers(ISelectionProvider selectionProvider) {
		this.selectionProvider = selectionProvider;
	}
	
	public GlobalActionHandlers(ISelectionProvider selectionProvider, boolean readOnly) {
		this(selectionProvider);
		this.readOnly = readOnly;
	}

	/**
	 * Must run before setGlobalActionHandlers, because the action fields stay null until it does.
	 */
	public void createActions() {
		// Contributions are keyed by the fully qualified class name of their contribution type. A
		// missing key gives null, and that null is passed to the wrapper unchanged.
		Map<?, ?> contributionRepository = FlowerContributionRepository.INSTANCE.getContributionIdToContributionMap();
		
		if(!readOnly) deleteAction = new FlowerActionWrapper((FlowerAction2) contributionRepository.get(DeleteContribution2.class.getName()), selectionProvider);
		undoAction = new FlowerActionWrapper((FlowerAction2) contributionRepository.get(UndoContribution.class.getName()), selectionProvider);
		redoAction = new FlowerActionWrapper((FlowerAction2) contributionRepository.get(RedoContribution.class.getName()), selectionProvider);
		cutAction = new FlowerActionWrapper((FlowerAction2) contributionRepository.get(CutContribution.class.getName()), selectionProvider);

		copyAction = new FlowerActionWrapper((FlowerAction2) contributionRepository.get(CopyFlowerAction.class.getName()), selectionProvider);
		pasteAction = new FlowerActionWrapper((FlowerAction2) contributionRepository.get(PasteContribution2.class.getName()), selectionProvider);
	}

	public void initActionBars(IActionBars actionBars) {
		// Creating the actions first means installActionBars never registers the null fields.
		createActions();
		installActionBars(actionBars);
	}
	
	public void setGlobalActionHandlers(IActionBars actionBars)
	{
		// In read-only mode this class registers no Delete handler, matching createActions, which
		// leaves deleteAction unset.
		if(!readOnly) actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
		actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), cutAction);
		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), copyAction);
		actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), pasteAction);
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
	}
	
	/**
	 * Sets the global action handlers and schedules the action bars
	 * update on the display thread.
	 */
	public void installActionBars(IActionBars actionBars) {
		setGlobalActionHandlers(actionBars);
		// The update runs later on the UI thread, after the handlers above are already in place.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new WorkbenchActionBarUpdater(this, actionBars));
	}
}
