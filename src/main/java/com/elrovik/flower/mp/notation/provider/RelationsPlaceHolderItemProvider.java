/*
 * Serves the placeholder tree node, a ContributionTypeMarker, that groups the relations of its
 * marked element. getText returns one fixed localized string. getChildren asks the element's
 * editing-domain item provider for its relations and wraps each ElementSelection in an ElementNode
 * that carries the marker. Those nodes are labelled by RelationVirtualElementItemProvider. The
 * placeholder's parent is the marked element itself.
 */
package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.modelprocessing.RelationProvider;
import com.elrovik.flower.modelprocessing.ElementNode;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.modelprocessing.ContributionTypeMarker;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.Element;

/**
 * Item provider for the placeholder node whose children are the relations
 * of the marked model element.
 */
public class RelationsPlaceHolderItemProvider extends ItemProviderAdapter implements 
		IItemLabelProvider, ITreeItemContentProvider {
	public RelationsPlaceHolderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Resolved once through decode and used as the lookup key that getText passes to LabelKey.
	 */
	private static final String placeholderText = decode("");
	
	/**
	 * Restores a masked string constant.
	 */
	private static String decode(String text) {
		char[] key = {94, 64, 110, 116, 32};
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % 5]);
		}
		return new String(chars).intern();
	}
	
	@Override
	public String getText(Object object) {
		return LabelKey.instance.getString(placeholderText);
	}

	@Override
	public Collection<?> getChildren(Object object) {
		ContributionTypeMarker marker = (ContributionTypeMarker) object;
		// Children are built only when this provider implements RelationProvider; any other
		// provider, or null, yields an empty list.
		IEditingDomainItemProvider itemProvider = EditingDomainUtil.getEditingDomainItemProviderFor(marker.getElement());
		if (itemProvider instanceof RelationProvider) {
			RelationProvider provider = (RelationProvider) itemProvider;
            Element selected = ((ContributionTypeMarker) object).getElement();
            
            // Every entry is cast to ElementSelection, so a list holding anything else throws
            // ClassCastException.
            List children = provider.getRelationsAndElements(selected);
            List res = new ArrayList();
            for (Iterator it = children.iterator(); it.hasNext();) {
                ElementSelection selection = (ElementSelection) it.next();                
                // New ElementNode objects are created on every call, each given the marker as its
                // owner object.
                res.add(new ElementNode(object, selection));
            }
            return res;
		}
		return Collections.EMPTY_LIST;
     }

	@Override
	public Object getParent(Object object) {
		// The parent is the marked element, which places the placeholder directly under that
		// element in the tree.
		return ((ContributionTypeMarker) object).getElement();
	}
}
