package com.elrovik.flower.mp.metamodel.codesync;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.uml2.uml.Element;

/**
 * The settings shared by the syncers of one code sync run (they get it in their constructors);
 * it also times the run's operations.
 */
public class SyncSettings {

	/**
	 * Static, so the value is shared by every run and every settings object, not kept per run.
	 */
	public static boolean enabled;

	/**
	 * Static like enabled: setting it turns on the timing output of every run at once.
	 */
	public static boolean debugFlag;

	/**
	 * The name of the operation that runs now, or <code>null</code>.
	 */
	protected String currentOperation;

	/**
	 * The types that the names read from the sources resolve to in the current run.
	 */
	protected ResolutionScope scope;

	/**
	 * The elements whose target the sync replaced, each with its old and new target.
	 */
	protected Map<Element, Element[]> replacedElements = new HashMap<Element, Element[]>();

	/**
	 * Hands out the map itself, so what callers put into it is seen by every later reader of these
	 * settings.
	 */
	public Map<Element, Element[]> getReplacedElements() {
		return replacedElements;
	}

	public ResolutionScope getScope() {
		return scope;
	}

	public void setScope(ResolutionScope scope) {
		this.scope = scope;
	}

	/**
	 * Only the name is kept; the start time goes back to the caller, which passes it again to
	 * endOperation.
	 */
	protected void beginOperation(String name, long startTime) {
		currentOperation = name;
	}

	/**
	 * Ends the operation; with {@link #debugFlag} set, prints how long it took.
	 */
	protected void endOperation(String name, long startTime) {
		if (debugFlag) {
			// The elapsed time is counted from the caller's start time, e.g. start 1000 and now
			// 1250 prints "name: 250 ms".
			System.out.println(name + ": " + (System.currentTimeMillis() - startTime) + " ms");
		}
		// Cleared whether or not debugFlag is set, so between operations currentOperation is
		// always null.
		currentOperation = null;
	}
}
