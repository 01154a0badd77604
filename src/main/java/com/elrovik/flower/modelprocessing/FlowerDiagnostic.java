/*
 * Diagnostic for model objects that stores null, the object's resource and the object at data
 * positions 0, 1 and 2, and adds a dependency, an index and a separate trackable code. The
 * change-handler constructor builds the source from the element's description, or from toString
 * for elements that are not NamedElements. It builds the message from a format string filled with
 * the severity text and the handler's key and description. Children can be looked up by object,
 * severity and code, and removed with the severity recomputed.
 */
package com.elrovik.flower.modelprocessing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;

public class FlowerDiagnostic extends BasicDiagnostic {

	/**
	 * Stays -1 when no index is given, as in the two-argument constructor.
	 */
	public int index = -1;
	
	public Dependency dependency;
	
	/**
	 * Hides the inherited code field: getCode still returns the code passed to super, while the
	 * change-handler constructor stores trackable here.
	 */
	public int code;
	
	public static Map<Integer, ItemContainer> registry = new HashMap<Integer, ItemContainer>();

	/**
	 * @param severity The diagnostic's severity, from 
	 * {@link #OK OK}, {@link #INFO INFO}, {@link #WARNING WARNING}, {@link #ERROR ERROR}, and {@link #CANCEL CANCEL}.
	 * @param source The diagnostic's source.
	 * @param code The diagnostic's code.
	 * @param message The diagnostic's message.
	 * @param data The relevant data for the diagnostic.
	 */
	public FlowerDiagnostic(int severity, String source, int code, String message, Object[] data) {
		super(severity, source, code, message, data);
	}
	
	private static final String descriptionFormat = decode("".toCharArray());

	/**
	 * XORs each character with one of five keys chosen by its position modulo five, then interns
	 * the resulting string.
	 */
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 94;
				break;
			case 1:
				key = 117;
				break;
			case 2:
				key = 70;
				break;
			case 3:
				key = 40;
				break;
			default:
				key = 123;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public FlowerDiagnostic(EObject eObject, int severity, String source, int code, String message) {
		// eObject must be non-null here, and findDiagnostic relies on the object sitting at data
		// index 2.
		super(severity, source, code, message, new Object[] { null, eObject.eResource(), eObject });
	}

	public FlowerDiagnostic(ChangeHandler changeHandler, EObject PrintItemsOrSelection, 
			int severity, int code, int trackable, String severityString,
			Dependency dep, int index) {
		this(PrintItemsOrSelection, severity, (PrintItemsOrSelection instanceof NamedElement ? 
				EditingDomainUtil2.describe((Element) PrintItemsOrSelection) : PrintItemsOrSelection.toString()), code,
				(changeHandler == null ? "" : String.format(descriptionFormat, severityString, changeHandler.getKey(), changeHandler.getDescription())));
		this.dependency = dep;
		this.index = index;
		this.code = trackable;
	}

	public FlowerDiagnostic(EObject PrintItemsOrSelection, int code) {
		// Severity 0 is Diagnostic.OK, the null handler makes the message empty, and the index
		// stays -1.
		this(null, PrintItemsOrSelection, 0, code, 0, null, null, -1);
	}

	protected List<?> dataAsList(Object[] data) {
		if (data == null) { return Collections.emptyList(); }
		List<Object> result = new ArrayList<Object>();
		for (int i = 0; i < data.length; i++) { result.add(data[i]); }
		return result;
	}
	
	public List<Object> getData() {
		return (ArrayList<Object>) data;
	}
	
	public void removeChild(Diagnostic childDiagnostic) {
		if (children != null) {
			children.remove(childDiagnostic);
		}
		recomputeSeverity();
	}
	
	public boolean hasDiagnostic(EObject eObject, int severity, int code) {
		return findDiagnostic(eObject, severity, code) != null;
	}
	
	/**
	 * Returns the first child whose third data item equals eObject and whose getCode and severity
	 * both match, or null if none does; every child needs at least three data items. For example,
	 * a child built with the five-argument constructor with code 5 and WARNING is found by
	 * findDiagnostic(obj, WARNING, 5).
	 */
	public Diagnostic findDiagnostic(EObject eObject, int severity, int code) {
		for (Diagnostic currentDiagnostic : getChildren()) {
			if (currentDiagnostic.getData().get(2).equals(eObject)) {
				boolean codeMatches = currentDiagnostic.getCode() == code;
				if (codeMatches && currentDiagnostic.getSeverity() == severity) {
					return currentDiagnostic;
				}
			}
		}
		return null;
	}

}
