package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.mp.command.AbstractEObjectFeatureCommand;

/**
 * Runs the wrapped command and, when it changes one of the features that hold the children of its
 * owner (<code>childFeatures</code>) or the children of those (<code>nestedFeatures</code>),
 * as collected by {@link #collectFeatures()}, marks the owner dirty for code sync.
 */
public class ChildFeaturesCommand extends AbstractEObjectFeatureCommand {

	protected List<EStructuralFeature> childFeatures = new ArrayList<EStructuralFeature>();

	protected List<EStructuralFeature> nestedFeatures = new ArrayList<EStructuralFeature>();

	public ChildFeaturesCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, Command command) {
		super(domain, owner, feature, collection, command);
		// Runs inside the constructor: the two lists here already exist, but a subclass's own
		// fields are not yet initialized when its override runs.
		collectFeatures();
	}

	/**
	 * Empty by default, so the wrapped command runs and the owner is never flagged.
	 */
	protected void collectFeatures() {
	}

	@Override
	public void execute() {
		super.execute();
		// The flag is set after the wrapped command ran. It is appended, so undoing this command
		// also reverts the flag.
		if ((childFeatures.contains(feature) || nestedFeatures.contains(feature)) && eObject instanceof CodeSyncElement) {
			appendAndExecute(new ElementFlagCommand((CodeSyncElement) eObject, true));
		}
	}
}
