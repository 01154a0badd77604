/*
 * Moves a transient child view into its container's persistent children, flags it as formerly
 * transient and runs the documentation command for its referenced element. Undo deletes the view.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class PersistTransientViewCommand extends ViewCommand {
	
	public PersistTransientViewCommand(EditingDomain domain, View view) {
		super(domain, view);
		// Captured before execute, so execute and undo act only on views that were transient when
		// built.
		this.wasTransient = view.isTransientChild();
	}
	
	/*
	 * old transient value
	 */
	private boolean wasTransient = false;
	
	@Override
	public void undo() {
		if (!wasTransient) return;
		// With both ends known, the view is looked up again before deletion.
		if (element != null && parentElement != null) {
			view = getView(false);
		}
		new DeleteCommand(domain, view).execute();
	}
	
	public View getView() {
		return getView(false);
	}
	
	@Override
	public void execute() {
		super.execute();
		if (!wasTransient) return;
		if (view == null) return;
		view = resolveView();
		if (!view.isTransientChild()) return;
		View element = (View) view.eContainer();
		// The domain may return null or an unexecutable command; neither is run.
		Command command = DocumentationCommand.createCommand(domain, view.getRefElement());
		element.getPersistentChildren().add((Node) view);
		view.setIsTransientChild(false);
		view.setWasTransientChild(true);
		if (command == null || command instanceof UnexecutableCommand) return;
		command.execute();
	}

}
