package com.elrovik.flower.mp.contributions;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.uml2.uml.VisibilityKind;

/**
 * A menu of the visibilities: one {@link AbstractVisibilityAction} for each {@link VisibilityKind}, each shown for the
 * classes that the subclass gives ({@link #getClassesVisibility()}).
 */
public abstract class AbstractVisibilityContribution extends FlowerMenuContribution {

	private List<Class<?>> classesVisibility = new ArrayList<Class<?>>();

	/**
	 * The classes of the objects that the menu's actions show for (any object when empty).
	 */
	public List<Class<?>> getClassesVisibility() {
		return classesVisibility;
	}

	/**
	 * The actions of the menu, made at the first call (after the subclass chose the classes).
	 */
	@Override
	public List<FlowerContribution> getSubContributions() {
		List<FlowerContribution> subContributions = super.getSubContributions();
		// The actions are made only while the menu has no sub contributions. Classes added after
		// the first call do not reach them.
		if (subContributions.isEmpty()) {
			for (VisibilityKind visibility : VisibilityKind.VALUES) {
				AbstractVisibilityAction action = new AbstractVisibilityAction(visibility) {};
				// For example, menu id "vis" and literal "public" give "vis.public".
				action.setContributionId(getContributionId() + '.' + visibility.getLiteral());
				// Each action gets a copy of the classes as they are at this call.
				action.getClassesVisibility().addAll(classesVisibility);
				subContributions.add(action);
			}
		}
		return subContributions;
	}
}
