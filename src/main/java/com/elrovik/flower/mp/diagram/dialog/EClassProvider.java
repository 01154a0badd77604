/*
 * Contract for objects that supply an EClass on request.
 */
package com.elrovik.flower.mp.diagram.dialog;

import org.eclipse.emf.ecore.EClass;

public interface EClassProvider {

	public EClass getEClass();

}
