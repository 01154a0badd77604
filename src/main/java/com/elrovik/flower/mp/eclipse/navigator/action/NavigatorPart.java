package com.elrovik.flower.mp.eclipse.navigator.action;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;

/**
 * The navigator's cut, copy, paste, undo and redo global actions while the in-place editor is
 * open: they work on the editor's text and otherwise run the navigator's own actions (the delegates).
 */
public class NavigatorPart {

	private final IActionBars actionBars;

	private final CutAction2 cutAction = new CutAction2(this);

	private final RefreshableAction copyAction = new RefreshableAction(this);

	private final PasteGlobalAction pasteAction = new PasteGlobalAction(this);

	private final UndoPlaceholderAction undoAction = new UndoPlaceholderAction(this);

	private final RedoAction2 redoAction = new RedoAction2(this);

	private IAction delegateCutAction;

	private IAction delegateCopyAction;

	private IAction delegatePasteAction;

	private IAction delegateUndoAction;

	private IAction delegateRedoAction;

	/** the text of the in-place editor while it is active */
	private Text activeText;

	private final ActivationListener activationListener = new ActivationListener(this);

	/**
	 * Takes the global cut, copy, paste, undo and redo actions set in the action bars as delegates
	 * and puts its own cut, copy and paste actions in their place.
	 */
	public NavigatorPart(IActionBars actionBars) {
		this.actionBars = actionBars;
		delegateCutAction = actionBars.getGlobalActionHandler(ActionFactory.CUT.getId());
		delegateCopyAction = actionBars.getGlobalActionHandler(ActionFactory.COPY.getId());
		delegatePasteAction = actionBars.getGlobalActionHandler(ActionFactory.PASTE.getId());
		delegateUndoAction = actionBars.getGlobalActionHandler(ActionFactory.UNDO.getId());
		delegateRedoAction = actionBars.getGlobalActionHandler(ActionFactory.REDO.getId());
		IAction[] delegates = { delegateCutAction, delegateCopyAction, delegatePasteAction, delegateUndoAction, delegateRedoAction };
		IAction[] actions = { cutAction, copyAction, pasteAction, undoAction, redoAction };
		for (int i = 0; i < delegates.length; i++) {
			if (delegates[i] != null)
				delegates[i].addPropertyChangeListener(new EnabledPropertyListener(this, actions[i]));
		}
		install();
	}

	/**
	 * Puts the cut, copy and paste actions in the action bars again, after the navigator cleared them.
	 */
	public void install() {
		actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), cutAction);
		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), copyAction);
		actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), pasteAction);
		updateActions(this);
	}

	/**
	 * Follows the activation and the keys of the in-place editor's text.
	 */
	public void addText(Text text) {
		text.addListener(SWT.Activate, activationListener);
		text.addListener(SWT.Deactivate, activationListener);
		text.addKeyListener(new KeyReleaseListener(this));
	}

	static Text getActiveText(NavigatorPart part) {
		return part.activeText;
	}

	static Text getInplaceText(NavigatorPart part) {
		return part.activeText;
	}

	static Text getTextControl(NavigatorPart part) {
		return part.activeText;
	}

	/**
	 * While a text is active, undo and redo are the disabled placeholders; else the navigator's own.
	 */
	static void setActiveText(NavigatorPart part, Text text) {
		part.activeText = text;
		part.actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), text == null ? part.delegateUndoAction : part.undoAction);
		part.actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), text == null ? part.delegateRedoAction : part.redoAction);
		part.actionBars.updateActionBars();
	}

	static IAction getDelegateCutAction(NavigatorPart part) {
		return part.delegateCutAction;
	}

	static IAction getCopyHandler(NavigatorPart part) {
		return part.delegateCopyAction;
	}

	static IAction getPasteAction(NavigatorPart part) {
		return part.delegatePasteAction;
	}

	static IAction getUndoAction(NavigatorPart part) {
		return part.delegateUndoAction;
	}

	static IAction getRedoAction(NavigatorPart part) {
		return part.delegateRedoAction;
	}

	static void updateActions(NavigatorPart part) {
		part.cutAction.updateEnablement();
		part.copyAction.refreshEnabled();
		part.pasteAction.updateEnabledState();
		part.undoAction.updateEnabledState();
		part.redoAction.updateEnabledState();
	}

	static void handleKeyReleased(NavigatorPart part) {
		updateActions(part);
	}

	static void handleTextChanged(NavigatorPart part) {
		updateActions(part);
	}
}
