/*
 * Builds the label details of a diagram view from its item-provider text, its qualified path with
 * pattern matches rewritten to slashes, and its editing domain key. It joins
 * NamedElementLabelAdapter's activate and name-change flow by overriding updateLabel.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.notation.Diagram;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.util.UMLUtil;

public class DiagramLabelAdapter extends NamedElementLabelAdapter {
	private static final String pattern = decode("");

	/**
	 * XORs each character with a key that repeats every five positions; applying it twice returns
	 * the input.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 60;
					break;
				case 1:
					key = 78;
					break;
				case 2:
					key = 114;
					break;
				case 3:
					key = 109;
					break;
				default:
					key = 96;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	@Override
	protected void updateLabel() {
		// Assumes the view is a Diagram; any other view type fails this cast.
		Diagram diagram = (Diagram)view;
		EditingDomainUtil domainType = EditingDomainUtil.getEditingDomain(diagram);
		ItemProviderAdapter provider = (ItemProviderAdapter)
				domainType.getAdapterFactory().adapt(diagram, IItemLabelProvider.class);
		
		String itemText = (provider == null ? null : provider.getText(diagram));
		String pathText = getPathText(diagram);
		String flowerKey = getFlowerKey(domainType);
		
		DiagramViewDetails viewDetails = new DiagramViewDetails(itemText, pathText, flowerKey);
		view.setViewDetails(viewDetails);
	}
	
	public static String getPathText(Diagram diagram) {
		String pathText = UMLUtil.getQualifiedText(diagram);
		// replaceAll reads pattern as a regular expression, not literal text.
		return pathText.replaceAll(pattern, "/");
	}
	
	public static String getFlowerKey(EditingDomainUtil domainUtil) {
		return domainUtil.getKey();
	}

}
