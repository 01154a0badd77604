/*
 * Removes values from a feature as the base remove command does, except that for the styles,
 * source edges or target edges of a nested view it pairs the removal with a persist command on
 * that view, run before the removal and undone after it.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * The remove command of the views (see <code>ViewItemProvider.createRemoveCommand</code>): like {@link ViewAddCommand},
 * removing styles or edges from a nested (transient) view first makes the view persistent.
 */
public class RuntimeFlags extends RemoveCommand {

	private PersistTransientViewCommand ownerCommand;

	public RuntimeFlags(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
		super(domain, owner, feature, collection);
		// Only these three view features trigger the persist step; other features and non-nested
		// owners behave as the plain remove.
		if (owner instanceof View && ViewAddCommand.isNestedView((View) owner)
				&& (NotationPackage.eINSTANCE.getView_Styles().equals(feature)
					|| NotationPackage.eINSTANCE.getView_SourceEdges().equals(feature)
					|| NotationPackage.eINSTANCE.getView_TargetEdges().equals(feature))) {
			ownerCommand = new PersistTransientViewCommand(domain, (View) owner);
		}
	}

	@Override
	public void doExecute() {
		// The persist step runs first so the removal follows it.
		if (ownerCommand != null) {
			ownerCommand.execute();
		}
		super.doExecute();
	}

	@Override
	public void doUndo() {
		if (ownerCommand != null) {
			// The owner may differ since execution, so owner and list are re-read before undoing.
			owner = ownerCommand.getView();
			ownerList = getOwnerList(owner, feature);
		}
		super.doUndo();
		// Undone last, reversing execution order, with the owner just restored.
		if (ownerCommand != null) {
			ownerCommand.setView((View) owner);
			ownerCommand.undo();
		}
	}

	@Override
	public void doRedo() {
		// Redo repeats execution order and re-reads the owner.
		if (ownerCommand != null) {
			ownerCommand.execute();
			owner = ownerCommand.getOwner();
			ownerList = getOwnerList(owner, feature);
		}
		super.doRedo();
	}
}
