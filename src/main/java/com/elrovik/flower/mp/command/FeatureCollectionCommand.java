package com.elrovik.flower.mp.command;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.domain.EditingDomain;

public abstract class FeatureCollectionCommand extends DomainCommand {
	
	/*
	 * label
	 */
	protected static final String label = EMFEditPlugin.INSTANCE.getString("".intern() /*$NON-NLS-1$*/);
	
	/*
	 * description
	 */
	protected static final String description = EMFEditPlugin.INSTANCE.getString("".intern() /*$NON-NLS-1$*/);
	
	public FeatureCollectionCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, Command command) {
		super(domain, command, label, description);
		this.owner = owner;
		this.feature = feature;
		this.affectedObjects = (collection == null)? null : new ArrayList<Object>(collection);
	}
	
	public Collection<?> getAffectedCollection() {
		return affectedObjects;
	}
	
	/**
	 * Hook for the subclasses: sets {@link #relationshipCommand} when the change moves the ends of a relationship.
	 */
	protected void prepareCommand() {
	}
	
	@Override
	protected boolean canPrepare() {
		prepareCommand();
		if (relationshipCommand != null)
			append(relationshipCommand);
		return true;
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
	 * affected objects
	 */
	protected Collection<Object> affectedObjects;
	
	/*
	 * refreshes the ends of the relationship, if any
	 */
	protected Command relationshipCommand;
	
}
