/*
 * Supplies the text and image for ElementDiff nodes. getText asks the registry adapter factory for
 * the element's label provider and formats the label into the resource pattern named by textKeys.
 * getImage asks the editing domain's adapter factory for the element's image and decorates it
 * through DiffLabelUtil. Both cast their argument to ElementDiff.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.emf.compare.diff.provider.AbstractDiffItemProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * Represents a diff between two elements.
 */
public class DiffItemProvider extends AbstractDiffItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public DiffItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Returns the text of the element to which the diff is associated.
	 */
	public String getText(Object object) {
		// delegate to the element's provider
		ElementDiff difference = (ElementDiff) object;
		// The label comes from the diffed element, not from the difference itself.
		EObject element = difference.getElement();

		// The adapter factory here is AdapterRegistry's, while getImage uses the one from the
		// editing domain.
		IItemLabelProvider provider = (IItemLabelProvider)AdapterRegistry.adapterFactory.adapt(element, IItemLabelProvider.class);
		String text = provider.getText(element);
		
		// The element's text is the only format argument.
		return CodesyncResources.instance.format(textKeys, new Object[] { text });
	}
	
	/**
	 * textKeys holds one key. It is assigned in the static block below and read by getText.
	 */
	private static final String textKeys;

	public Object getImage(Object object) {
		// decorate the image of the element to which the diff is associated
		ElementDiff unit = (ElementDiff)object;
		EObject element = unit.getElement();
		
		// The provider is looked up through the CodesyncManager editing domain.
		IItemLabelProvider provider = (IItemLabelProvider)CodesyncManager.getInstance().getEditingDomain().getAdapterFactory().adapt(element, IItemLabelProvider.class);
		Object image = provider.getImage(element);
		
		// The cast requires the element's image to be a ComposedImage, which DiffLabelUtil then
		// decorates.
		image = DiffLabelUtil.decorate((ComposedImage)image);
		return image;
	}

	static {
		// decode the text key
		char[] chars = "".toCharArray();
		// Chars are XORed with a key chosen by index modulo 5, and the result is interned.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 26;
				break;
			case 1:
				key = 43;
				break;
			case 2:
				key = 127;
				break;
			case 3:
				key = 15;
				break;
			default:
				key = 31;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		textKeys = new String(chars).intern();
	}

}
