package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * The set command of code sync elements: wraps the set command that the item provider
 * created (<code>target</code>) and runs it in its place; subclasses act around it.
 */
public class SyncFlags extends CommandWrapper {
	
	public static boolean enabled;
	
	public static boolean skipChecks;
	
	protected EditingDomain domain;
	
	protected EObject owner;
	
	protected EStructuralFeature feature;
	
	protected Object value;
	
	/**
	 * The wrapped set command.
	 */
	protected Command target;
	
	protected List<Object> flags = new ArrayList<Object>();

	public SyncFlags(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, Command command) {
		super(command);
		this.domain = domain;
		this.owner = owner;
		this.feature = feature;
		this.value = value;
		// The same command is both the wrapped command and target, so target is what the wrapper's
		// execute runs.
		this.target = command;
	}
}
