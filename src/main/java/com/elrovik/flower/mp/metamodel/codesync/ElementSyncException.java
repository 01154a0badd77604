/*
 * Builds code sync error messages about a model element by formatting one of two message templates
 * through CodeSyncLiteralType. The element's EClass name and display name are filled into the
 * template.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;

/**
 * Code sync error related to a model element.
 */
public class ElementSyncException extends CodeSyncException 
{

	private static final long serialVersionUID = 3898418739196654465L;
	private static final String[] strings = new String[2];
	static 
	{
		strings[0] = "".intern();
		strings[1] = "".intern();
	};

	public ElementSyncException(Element element, Object classifier, String detail) 
	{
		// The arguments are element class name, display name, classifier class name and detail, in
		// that order. The element is cast to NamedElement and the classifier to EObject, so any
		// other type throws ClassCastException.
		super(CodeSyncLiteralType.INSTANCE.getFormattedString(strings[0],
				new String[] {element.eClass().getName(), CodeSyncUtil2.getDisplayName((NamedElement)element),
				((EObject)classifier).eClass().getName(), detail}));
	}

	public ElementSyncException(Element element, String detail) 
	{
		// In this template the detail comes first, followed by the element's class name and
		// display name.
		super(CodeSyncLiteralType.INSTANCE.getFormattedString(strings[1], new String[] {detail, element.eClass().getName(), CodeSyncUtil2.getDisplayName((NamedElement)element)}));
	}
}
