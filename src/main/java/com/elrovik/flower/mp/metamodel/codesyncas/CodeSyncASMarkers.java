package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;

/**
 * The markers that a change of an AS code sync element leaves in the diagnostics of a copy:
 * each holds the element, its name and a label; the text is the message.
 */
public class CodeSyncASMarkers {

	public static void addErrorMarker(EObject element, DiagnosticChain diagnostics, String name, String label, String message) {
		add(Diagnostic.ERROR, element, diagnostics, name, label, message);
	}

	public static void addWarningMarker(EObject element, DiagnosticChain diagnostics, String name, String label, String message) {
		add(Diagnostic.WARNING, element, diagnostics, name, label, message);
	}

	public static void addMarker(EObject element, DiagnosticChain diagnostics, String name, String label, String message) {
		add(Diagnostic.INFO, element, diagnostics, name, label, message);
	}

	/**
	 * @return whether the object is an element of the AS code sync model
	 */
	public static boolean matches(EObject eObject) {
		// Null never matches. A match needs the class to belong to this package itself, not to
		// some other package.
		return eObject != null && eObject.eClass().getEPackage() == CodeSyncAsPackage.eINSTANCE;
	}

	/**
	 * Every marker has this package's namespace URI as source and code 0. Its data is element,
	 * name, label, in that order.
	 */
	private static void add(int severity, EObject element, DiagnosticChain diagnostics, String name, String label, String message) {
		diagnostics.add(new BasicDiagnostic(severity, CodeSyncAsPackage.eNS_URI, 0, message, new Object[] {element, name, label}));
	}
}
