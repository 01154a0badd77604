/*
 * When the collection delete reaches a view, gathers the edges attached to that view or to any
 * view nested inside it, and deletes them in a nested command before the superclass handles the
 * view itself.
 */
package com.elrovik.flower.mp.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Deletes views; the edges that start or end on a deleted view (or on one of its children) are deleted with it.
 */
public class ViewDeleteCommand extends CollectionCommand {

	public ViewDeleteCommand(EditingDomain domain, Collection<?> collection) {
		super(domain, collection);
	}

	public ViewDeleteCommand(EditingDomain domain, ViewCommandParameter parameter) {
		super(domain, parameter);
	}

	@Override
	protected void processOwner(boolean firstRun, Object newOwner) {
		if (newOwner instanceof View) {
			Collection<Edge> edges = new ArrayList<Edge>();
			// Collects the view's own edges first; the loop below adds the edges of every nested
			// view, since those edges lose an end when the subtree goes.
			collectEdges((View) newOwner, edges);
			for (Iterator<EObject> it = ((View) newOwner).eAllContents(); it.hasNext(); ) {
				EObject child = it.next();
				if (child instanceof View)
					collectEdges((View) child, edges);
			}
			// Edges that are themselves in the collection being deleted are dropped here, so the
			// nested command only covers edges not already listed.
			edges.removeAll(collection);
			if (!edges.isEmpty())
				appendAndExecute(createCommand(target, edges));
		}
		super.processOwner(firstRun, newOwner);
	}

	private void collectEdges(View view, Collection<Edge> edges) {
		// Detached edges (no container) are skipped, and the contains check stops an edge joining
		// two views of the same subtree from being listed twice.
		for (Edge edge : view.getSourceEdges())
			if (edge.eContainer() != null && !edges.contains(edge))
				edges.add(edge);
		for (Edge edge : view.getTargetEdges())
			if (edge.eContainer() != null && !edges.contains(edge))
				edges.add(edge);
	}
}
