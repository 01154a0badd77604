package com.elrovik.flower.mp.command;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.domain.EditingDomain;

public abstract class FeatureValueCommand extends DomainCommand {
	
	/*
	 * label
	 */
	protected static final String label = EMFEditPlugin.INSTANCE.getString("".intern() /*$NON-NLS-1$*/);
	
	/*
	 * description
	 */
	protected static final String description = EMFEditPlugin.INSTANCE.getString("".intern() /*$NON-NLS-1$*/);

	public FeatureValueCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, Command command) {
		super(domain, command, label, description);
		this.owner = owner;
		this.feature = feature;
		this.value = value;
	}
	
	/**
	 * @return whether the value is the one that the feature already has
	 */
	protected boolean isNoOp() {
		Object current = owner.eGet(feature);
		return current == null ? value == null : current.equals(value);
	}
	
	/**
	 * Hook for the subclasses: adds the commands that go with the change.
	 * 
	 * @return whether the command can execute
	 */
	protected boolean prepareCommands() {
		return true;
	}
	
	@Override
	protected boolean canPrepare() {
		return prepareCommands();
	}
	
	/*
	 * the owner element
	 */
	protected EObject owner;
	
	/*
	 * the feature
	 */
	protected EStructuralFeature feature;
	
	
	/*
	 * the value
	 */
	protected Object value;
}
