package com.elrovik.flower.mp.contributions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;

/**
 * Holds the contributions (actions and menus) by id, each in the menu of its parent, and the types that contributions
 * apply to: once a type is registered, its subclasses count as that type too.
 */
public class FlowerContributionRepository {

	public static final FlowerContributionRepository INSTANCE = new FlowerContributionRepository();

	private Map<String, FlowerContribution> contributionIdToContribution = new LinkedHashMap<String, FlowerContribution>();

	private List<Class<?>> types = new ArrayList<Class<?>>();

	/**
	 * Registers <code>contribution</code> under <code>parent</code> (<code>null</code> for a top level one).
	 */
	public void registerContribution(FlowerContribution parent, FlowerContribution contribution) {
		// A second contribution with the same id replaces the map entry; the parent's menu keeps
		// each one added.
		contributionIdToContribution.put(contribution.getContributionId(), contribution);
		// A parent that is not a menu, or null, gets no child entry.
		if (parent instanceof FlowerMenuContribution)
			((FlowerMenuContribution) parent).getSubContributions().add(contribution);
	}

	public Map<String, FlowerContribution> getContributionIdToContributionMap() {
		return contributionIdToContribution;
	}

	public void registerType(Class<?> type) {
		// Null and already registered types are skipped; registration order is kept.
		if (type != null && !types.contains(type))
			types.add(type);
	}

	/**
	 * Registers the classes of the classifiers of <code>ePackage</code>.
	 */
	public void registerTypesFromEPackage(EPackage ePackage) {
		// A classifier without an instance class gives null, which registerType skips.
		for (EClassifier classifier : ePackage.getEClassifiers())
			registerType(classifier.getInstanceClass());
	}
}
