/*
 * Runs or offers the actions that apply to the current evaluation context. It tests a fresh
 * ActionRegistry against a context variable, then reads the actions from ActionRegistry's static
 * holder: several actions at zero nesting depth produce a popup menu, a single action may run
 * directly, and any other case does nothing.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ShowActionsMenuHandler extends AbstractHandler {

	private static final String variableName = ""
			.intern();

	public ShowActionsMenuHandler() {
	}

	public Object execute(ExecutionEvent executionevent) throws ExecutionException {
		int depth = OpenDiagramAction.nestingDepth;
		EvaluationContext evaluationcontext = (EvaluationContext) executionevent.getApplicationContext();
		ActionRegistry actionregistry = new ActionRegistry();
		Object aobj[] = new Object[0];
		Object obj = evaluationcontext.getVariable(ShowActionsMenuHandler.variableName);
		// The test comes before the holder is read; ActionMenuContributor reads the same holder
		// list.
		actionregistry.test(obj, ActionRegistry.propertyName, aobj, null);

		List list = ActionRegistry.holder.getActions();
		// several actions: let the user choose from a popup menu
		if (depth == 0 && list.size() > 1) {
			Shell shell = HandlerUtil.getActiveShell(executionevent);
			// Style 8 is SWT.POP_UP; the handler returns after showing the menu, leaving the
			// choice to the user.
			Menu menu = new Menu(shell, 8);
			(new ActionMenuContributor()).fill(menu, 0);
			menu.setVisible(true);
			shell.open();
			return null;
		}
		
		if (list.size() != 1) return null;
		
		Action action = (Action)list.get(0);
		// At depth 0 the single action runs only if enabled; with a non-zero nestingDepth it runs
		// regardless. Example: depth 1 with two actions runs nothing, since size is not 1.
		if (depth != 0 || action.isEnabled())	action.run();

		return null;
	}
}
