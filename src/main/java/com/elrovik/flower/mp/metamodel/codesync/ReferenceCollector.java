/*
 * Gathers into one ReferenceSettings object every setting, within the scope, that refers to the
 * target, using EMF's usage cross-referencer.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Collects the settings that refer to an element.
 */
public class ReferenceCollector {

	public ReferenceSettings collect(EObject target, Collection<?> scope) {
		ReferenceSettings settings = new ReferenceSettings(this);
		// find searches the contents of the scope's objects for references to target.
		settings.getSettings().addAll(EcoreUtil.UsageCrossReferencer.find(target, scope));
		return settings;
	}
}
