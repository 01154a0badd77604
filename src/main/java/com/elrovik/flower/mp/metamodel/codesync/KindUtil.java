package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Appended by {@link SetFeatureValueCommand} after the set of a feature of a code sync element: marks the element
 * (and its owners) dirty, so that the new value is written to the code at the next synchronization.
 */
public class KindUtil extends ElementFlagCommand {

	public KindUtil(EditingDomain domain, CodeSyncElement element, EStructuralFeature feature, Object value) {
		// Always passes true, so the set of a feature marks the element and never clears the mark.
		super(element, true);
	}
}
