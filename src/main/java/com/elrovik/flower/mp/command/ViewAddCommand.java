/*
 * Adds objects to a view feature like EMF's AddCommand. When the owner is a nested view and the
 * feature is its styles or one of its edge lists, a PersistTransientViewCommand is run before the
 * add and undone after it. On redo and undo, the owner is re-read from that command.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorAdapter;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ViewAddCommand extends AddCommand {
	public ViewAddCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> collection, int index) {
		super(domain, owner, feature, collection, index);
		
		// The owner is cast to View, so this command only accepts view owners.
		if (isNestedView((View) owner)) {
			if (NotationPackage.eINSTANCE.getView_Styles().equals(feature) ||
				NotationPackage.eINSTANCE.getView_SourceEdges().equals(feature) ||
				NotationPackage.eINSTANCE.getView_TargetEdges().equals(feature)) {
				ownerCommand = new PersistTransientViewCommand(domain, (View) owner);
				attached = true;
			}
		}
	}
	
	public static boolean isNestedView(View view) {
		// Nested means the view's owner is a View whose notify adapter is a ViewDescriptorAdapter.
		if (view.getOwner() instanceof View) {
			Object adapter = ((View) view.getOwner()).getNotifyAdapter();
			if (adapter instanceof ViewDescriptorAdapter) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void doExecute() {
		if (attached) {
			ownerCommand.execute();
		}
		super.doExecute();
	}

	/**
	 * Field initializers run before the constructor body, so the values set there are not
	 * overwritten.
	 */
	private PersistTransientViewCommand ownerCommand = null;
	
	@Override
	public void doRedo() {
		if (attached) {
			ownerCommand.execute();
			// The owner command may yield a different owner object, so owner and ownerList are
			// refreshed before the base redo.
			owner = ownerCommand.getOwner();
			ownerList = getOwnerList(owner, feature);
		}
		super.doRedo();
	}

	@Override
	public void doUndo() {
		if (attached) {
			View view = ownerCommand.getView();
			owner = view;
			ownerList = getOwnerList(owner, feature);
		}
		try {
			super.doUndo();
		} catch (Exception e) {
			System.out.println();
		}
		// The add is undone before the owner command, reversing the order used in execute.
		if (attached) {
			ownerCommand.setView((View) owner);
			ownerCommand.undo();
		}
	}
	
	private boolean attached = false;
}
