package com.elrovik.flower.modelprocessing;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.uml2.uml.Dependency;

/**
 * Action that builds a command for an element and a dependency.
 */
public abstract class DependencyAction extends Action {

	public int getOrder() {
		return 0;
	}

	/**
	 * @param selected the element
	 * @param dependency the dependency
	 * @return the command
	 */
	public abstract Command createCommand(EObject selected, Dependency dependency);
}
