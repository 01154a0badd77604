package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import com.elrovik.flower.mp.command.FeatureCollectionCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A {@link FeatureCollectionCommand} on the values of a many-valued feature from an index on:
 * the collection takes the place of the values that stand there.
 */
public abstract class IndexedCollectionCommand extends FeatureCollectionCommand {

	protected int index;

	/**
	 * The values of the feature that the collection replaces: from the index on, as many as the collection has.
	 */
	protected List<Object> existingElements = new ArrayList<Object>();

	public IndexedCollectionCommand(EditingDomain domain, EObject owner, EStructuralFeature feature,
			Collection<?> collection, int index, Command command) {
		super(domain, owner, feature, collection, command);
		this.index = index;
		// The feature must be many-valued, since its value is cast to a list.
		List<?> values = (List<?>) owner.eGet(feature);
		int count = collection == null ? 0 : collection.size();
		// Stops at the end of the feature's list and takes nothing for a negative index. Example:
		// index 3, a collection of 2 and a feature of 5 values keep values 3 and 4; index 4 would
		// keep only value 4.
		for (int i = index; i >= 0 && i < values.size() && i < index + count; i++) {
			existingElements.add(values.get(i));
		}
	}

	protected void prepareCommand() {
		prepareCommand(affectedObjects);
	}

	protected abstract void prepareCommand(Collection<?> collection);
}
