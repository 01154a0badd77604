package com.elrovik.flower.modelprocessing;

import java.util.HashMap;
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

	protected final Map<EObject, EObject> copyMap = new HashMap<EObject, EObject>();

	protected final DiagnosticChain diagnostics;

	/**
	 * What the synchronisation runs in (e.g. its editing domain), if given.
	 */
	protected Object context;

	public CopyContext(DiagnosticChain diagnostics) {
		this.diagnostics = diagnostics;
	}

	public CopyContext(DiagnosticChain diagnostics, Object context) {
		this(diagnostics);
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
}
