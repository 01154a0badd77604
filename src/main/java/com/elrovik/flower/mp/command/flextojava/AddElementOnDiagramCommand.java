package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.notation.View;

import java.util.List;

/**
 * Creates a node (and its new element) on the diagram, and keeps the view created, for the commands that go on
 * from it.
 */
public class AddElementOnDiagramCommand extends CreateNodeCommand {

	/**
	 * The view created by the last execution (<code>null</code> if none).
	 */
	protected View createdElement;

	@Override
	public void execute() {
		// The count is taken before execution. A view is kept only if the children grew, and it is
		// the last child; otherwise createdElement is null.
		List<? extends View> children = getParent().getPersistentChildren();
		int count = children.size();
		super.execute();
		createdElement = children.size() > count ? children.get(children.size() - 1) : null;
	}
}
