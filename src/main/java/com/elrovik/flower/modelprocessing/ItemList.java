package com.elrovik.flower.modelprocessing;

import java.util.List;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;

import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;

/**
 * Texts of elements shown in lists, and the current list of items.
 */
public class ItemList {

	/**
	 * One shared instance, made when the class loads; its items start as null.
	 */
	public static ItemList current = new ItemList();

	/**
	 * The items of the list, null when there is none.
	 */
	public List<Object[]> items;

	public static String getQualifiedName(Element element) {
		// Returns null for elements that cannot have a name.
		return element instanceof NamedElement ? ((NamedElement) element).getQualifiedName() : null;
	}

	public static String getLabel(org.eclipse.uml2.uml.Package pack) {
		// The qualified name is null when the package or one of its owners has no name.
		return pack.getQualifiedName();
	}

	/**
	 * @see EditingDomainUtil2#getContentAssistItems(Element, String, ContentAssistProvider, ContentAssistContext)
	 */
	public static List<ContentAssistItem> getContentAssistItems(Element element, String text, ContentAssistProvider provider, ContentAssistContext context) {
		return EditingDomainUtil2.getContentAssistItems(element, text, provider, context);
	}
}
