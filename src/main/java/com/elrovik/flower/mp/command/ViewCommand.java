package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

/**
 * A command on one view. The view is remembered by its parent and its element too, so that it is found again
 * when the parent has recreated its (transient) children in the meantime.
 */
public class ViewCommand extends AbstractCommand {

	protected EditingDomain domain;

	protected View view;

	protected Element element;

	protected View parentElement;

	public ViewCommand(EditingDomain domain, View view) {
		this.domain = domain;
		this.view = view;
	}

	@Override
	protected boolean prepare() {
		// A command with a null view cannot run.
		return view != null;
	}

	@Override
	public void execute() {
		// Parent and element are remembered only for a view nested in another view; otherwise
		// getView returns the view as it is.
		if (view != null && view.eContainer() instanceof View) {
			element = view.getRefElement();
			parentElement = (View) view.eContainer();
		}
	}

	@Override
	public void redo() {
		// Redo remembers the parent and element again; it reverts nothing.
		execute();
	}

	/**
	 * The view that this command changes, as it stands after the last execution.
	 */
	public View getOwner() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	/**
	 * Returns the view: the remembered one while it is still in its parent, else the parent's child with the same
	 * element and view type; when none is found, the remembered view if <code>create</code>, else <code>null</code>.
	 */
	protected View getView(boolean create) {
		// The remembered view is still valid while it sits in the remembered parent.
		if (parentElement == null || view.eContainer() == parentElement)
			return view;
		// A child matches when it has the same element and, if the view has a type, the same type.
		// The first match wins.
		for (Node child : parentElement.getAllChildren())
			if (child.getRefElement() == element && (view.getViewType() == null || view.getViewType().equals(child.getViewType())))
				return child;
		return create ? view : null;
	}

	/**
	 * Returns the current view, found again through its parent if needed.
	 */
	protected View resolveView() {
		return getView(true);
	}
}
