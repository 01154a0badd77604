package com.elrovik.flower.modelprocessing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;

/**
 * State of one synchronisation of model copies, given to the {@link ModelChangeListener}s:
 * values kept by object, the map from the originals to their copies and the
 * diagnostics collected.
 */
public class CopyContext extends HashMap<EObject, Object> {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled by those doing the synchronisation; the keys are the originals and the values their
	 * copies.
	 */
	protected final Map<EObject, EObject> copyMap = new HashMap<EObject, EObject>();

	protected final DiagnosticChain diagnostics;

	/**
	 * Made new with each context, so forwards never carry over from one synchronisation to the
	 * next.
	 */
	protected final ForwardMap forwardMap = new ForwardMap();

	/**
	 * What the synchronisation runs in (e.g. its editing domain), if given.
	 */
	protected Object context;

	public CopyContext(DiagnosticChain diagnostics) {
		this.diagnostics = diagnostics;
	}

	public CopyContext(DiagnosticChain diagnostics, Object context) {
		this(diagnostics);
		// Left null by the one-argument constructor.
		this.context = context;
	}

	public Map<EObject, EObject> getCopyMap() {
		return copyMap;
	}

	public Object getContext() {
		return context;
	}

	public DiagnosticChain getDiagnostics() {
		return diagnostics;
	}

	/**
	 * The changes forwarded during this synchronisation from a copied element to another one (e.g. by the
	 * provider of a parameter to its operation).
	 */
	public ForwardMap getForwardMap() {
		return forwardMap;
	}

	/**
	 * For each element that a change was forwarded to, the listeners that forwarded it and the elements the
	 * change came from, in the order they came.
	 */
	public static class ForwardMap extends HashMap<EObject, List<Object[]>> {

		private static final long serialVersionUID = 1L;

		/**
		 * Records that <code>listener</code> forwarded the change of <code>source</code> to <code>target</code>.
		 */
		public void featureChanged(EObject target, ModelChangeListener listener, EObject source) {
			// EMF objects compare by identity, so each target object keeps its own list.
			List<Object[]> forwards = get(target);
			if (forwards == null) {
				forwards = new ArrayList<Object[]>();
				put(target, forwards);
			}
			// Each entry is {listener, source} in that order; repeated forwards are all kept.
			forwards.add(new Object[] { listener, source });
		}
	}
}
