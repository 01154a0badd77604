/*
 * Exception whose message formats a constant with the label, the first element's name plus the
 * suffix, and the second element's name. Both elements must be NamedElements, or the casts throw.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.NamedElement;

public class SyncElementId extends CodeSyncException {

	private static final long serialVersionUID = -3084470162470687836L;

	private static final String literal = "".intern();

	public SyncElementId(String label, String suffix, EObject first, EObject second) {
		super(CodeSyncLiteralType.INSTANCE.format(literal, new String[] { label,
				CodeSyncUtil2.getElementName((NamedElement) first) + "" + suffix,
				CodeSyncUtil2.getElementName((NamedElement) second) }));
	}
}
