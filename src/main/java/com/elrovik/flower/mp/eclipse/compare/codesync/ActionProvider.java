/*
 * Turns a selected difference into tool bar actions. The difference's type picks a list of
 * DiffCommands, and each command is wrapped in a DiffCommandAction that carries the command's
 * label. The global list is one undo and one redo action, each built from this provider, the code
 * sync resource bundle and a key.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.AttributeDiff;
import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.Difference;
import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.emf.compare.diff.ReferenceDiff;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;

/**
 * The actions of the merge viewer's tool bar: the commands that resolve the selected difference, and undo/redo
 * on the diff command stack.
 */
public class ActionProvider {

	private static final String undoKey = "undo", redoKey = "redo"; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * @return the actions that resolve the given difference; none for <code>null</code>
	 */
	public List<Action> getActions(Difference diff) {
		List<DiffCommand> commands = new ArrayList<DiffCommand>();
		// A null diff passes the cast but matches no branch, so it yields an empty list.
		DiffElement difference = (DiffElement) diff;
		// Only the first branch that matches adds commands, so a difference of several of these
		// types gets just that branch's commands.
		if (difference instanceof AttributeDiff) {
			commands.add(new CopyFeatureCommand(difference));
			commands.add(new DetachElementCommand(difference));
		} else if (difference instanceof ReferenceDiff) {
			commands.add(new DetachElementCommand(difference));
		} else if (difference instanceof ElementDiff) {
			commands.add(new ClearDiffCommand(difference));
			commands.add(new ClearAllDiffCommand(difference));
			commands.add(new DetachElementCommand(difference));
			commands.add(new RemoveElementCommand(difference));
		} else if (difference instanceof DiffGroup && difference.getElement() != null) {
			commands.add(new DiffGroupCommand(difference));
		}
		List<Action> actions = new ArrayList<Action>();
		for (DiffCommand command : commands) {
			// The label is read from the command once, when the action is built.
			actions.add(new DiffCommandAction(command, command.getLabel()));
		}
		return actions;
	}

	public List<Action> getGlobalActions() {
		List<Action> actions = new ArrayList<Action>();
		// The order here, undo then redo, is the order of the returned list.
		actions.add(new UndoAction2(this, CodesyncResources.instance.getBundle(), undoKey));
		actions.add(new RedoAction2(this, CodesyncResources.instance.getBundle(), redoKey));
		return actions;
	}
}
