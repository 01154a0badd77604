package com.elrovik.flower.mp.ied;

import com.elrovik.flower.mp.notation.Diagram;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

/**
 * A content assist provider for a property of a UML element.
 */
public interface ContentAssistProvider {

	/**
	 * 
	 * @return the text that will be initially be set to the inplace editor
	 */
	public abstract String getInplaceEditorText(Element element);

	/**
	 * Set the inplaceEditor text of an element.
	 * 
	 * @param diagram (optional)
	 * @throws InplaceEditException if an error occurs
	 */
	public abstract void setInplaceEditorText(EditingDomain editingDomain,
			Element element, String newText, Diagram diagram) throws InplaceEditException;
	
	public abstract List<ContentAssistItem> getContentAssistItems(
			final Element element, String substring,  ContentAssistContext contentAssistContext);
	
}
