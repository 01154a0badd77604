/*
 * Wraps a FlowerAction as a workbench action item whose selection source is an ActionContext set
 * through setEditingTarget, since the constructor passes null. isEnabled reads the context's
 * current selection, stores it and asks the wrapped action whether it applies; run then hands that
 * stored selection to the action. Each run therefore uses whatever the last isEnabled call
 * captured. The check state is copied from the wrapped action at construction, on each enablement
 * check and after each run.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class FlowerActionItem extends DelegatingAction implements ContributionAction {
	protected FlowerAction action;

	protected List<EObject> selection;
	private List<FlowerActionItem> children;
	
	public void setEditingTarget(ActionContext editingTarget) {
		this.delegate = editingTarget;	
	}
	
	public List<FlowerActionItem> getChildren() {
		return children;
	}

	public void setChildren(List<FlowerActionItem> children) {
		this.children = children;
	}

	public FlowerActionItem(FlowerAction action, boolean toggleable) { 
		super(null); // in this class the action editing target is resolved manually
		this.action = action;
		if (action.hasCheckBoxStyle())
			setChecked(action.isChecked());
		setText(action.getName());
		if (action.getImage() != null)
			setImageDescriptor(EclipseImageProvider.instance.getImageDescriptor2(action, action.getImage()));
		this.toggleable = toggleable;
		
	}

	
	@Override
	public boolean isEnabled() {
		// The stored selection is the one run passes on later, and setEditingTarget must have been
		// called first so that delegate is set.
		selection = delegate.getSelection().toList();
		boolean ret = action.isEnabled(selection);
		
		if (action.hasCheckBoxStyle())
			setChecked(action.isChecked());
		
		return ret;
	}

	@Override
	public void run() {
		action.run(selection);
		// for check button item the check setting has to propagate to the frontend
		if (action.hasCheckBoxStyle())
			setChecked(action.isChecked());
	}

	public FlowerAction disposeResources() {
		return action;
	}
	
	// attribute toggleable
	private boolean toggleable;
	public boolean isActive() { return toggleable; }
}
