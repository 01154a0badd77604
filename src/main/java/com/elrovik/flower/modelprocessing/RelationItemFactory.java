/*
 * Makes a TreeException for an element only when its item provider is a RelationProvider reporting
 * at least one relation or element; otherwise returns null.
 */
package com.elrovik.flower.modelprocessing;

import java.util.Collection;

import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.uml2.uml.Element;

public class RelationItemFactory {
	
	public static TreeException create(Element element) {
		IEditingDomainItemProvider provider = EditingDomainUtil.getEditingDomainItemProviderFor(element);
		if (provider instanceof RelationProvider) {
			Collection<?> items = ((RelationProvider)provider).getRelationsAndElements(element);
			// An empty collection yields null.
			return ((items.size() > 0) ? new TreeException(element) : null);
		}
		return null;
	}
}
