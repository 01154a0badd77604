/*
 * Supplies the text and image for DiffGroup nodes. getImage returns the group element's own image,
 * decorating it only when that element is a root, and falls back to the superclass when the group
 * has no element. getText picks one of four resource patterns from textKeys based on DiffLabelUtil
 * checks. Grouped groups show only a count. Every other case shows the element's label with the
 * count, and with the total where one is used.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.provider.AbstractNodeItemProvider;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Represents a diff between two arbitrary elements.
 */
public class DiffNodeItemProvider extends AbstractNodeItemProvider {

	public DiffNodeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	 @Override
	 public Object getImage(Object object) {
		 // The group's element is cast to CodeSyncElement. A null element passes the cast and
		 // leads to the superclass branch.
		 CodeSyncElement element = (CodeSyncElement)((DiffGroup)object).getElement();
		 
		 if(element != null) {
			IItemLabelProvider provider = (IItemLabelProvider)CodesyncManager.getInstance().getEditingDomain().getAdapterFactory().adapt(element, IItemLabelProvider.class);
			Object image = provider.getImage(element);
			
			// make sure root element has a decorated image
			if (element.isRoot()) {
				image = DiffLabelUtil.decorate((ComposedImage)image);
			}
			
			return image;
		 }
		 else {
			 return super.getImage(object);
		 }
	 }
	
	public String getText(Object object) {
		DiffGroup group = (DiffGroup)object;

		// the element corresponding to the group
		EObject element = group.getElement();

		// The grouped case is tested first and uses only the count, so the element's own label is
		// never fetched there.
		if (DiffLabelUtil.isGrouped(group)) {
			// textKeys[1] takes a single argument, the count.
			return CodesyncResources.instance.format(textKeys[1],
					new Object[] { Integer.valueOf(DiffLabelUtil.getCount(group)) });
		} else {
			IItemLabelProvider adaptedNode = (IItemLabelProvider) AdapterRegistry.adapterFactory
					.adapt(element, IItemLabelProvider.class);

			String text = adaptedNode.getText(element);

			// A merged group uses textKeys[0] with the label and count, whatever its total.
			if (DiffLabelUtil.isMerged(group)) {
				return CodesyncResources.instance.format(textKeys[0], new Object[] { text, DiffLabelUtil.getCount(group) });
			}

			// A group with total 0 whose container is a DiffGroup uses textKeys[3]. If it has
			// total 0 but the container is not a DiffGroup, it falls through to textKeys[2] with a
			// total of 0.
			if (DiffLabelUtil.getTotal(group) == 0 && group.eContainer() instanceof DiffGroup) {
				return CodesyncResources.instance.format(textKeys[3], new Object[] { text, DiffLabelUtil.getCount(group) });
			}
			// textKeys[2] takes three arguments: label, total and count.
			return CodesyncResources.instance.format(textKeys[2], new Object[] { text, DiffLabelUtil.getTotal(group),
					DiffLabelUtil.getCount(group) });
		}
	}

	/**
	 * Four format keys, indexed 0 to 3 as used in getText.
	 */
	private static final String[] textKeys;

	static {
		// decode the text keys
		String[] texts = new String[4];

		// All four loops use the same key cycle of 29, 52, 82, 122 and 80, chosen by index modulo
		// 5.
		char[] chars0 = "".toCharArray();
		for (int i = 0; i < chars0.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 29;
				break;
			case 1:
				key = 52;
				break;
			case 2:
				key = 82;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 80;
				break;
			}
			chars0[i] = (char) (chars0[i] ^ key);
		}
		texts[0] = new String(chars0).intern();

		char[] chars1 = "".toCharArray();
		for (int i = 0; i < chars1.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 29;
				break;
			case 1:
				key = 52;
				break;
			case 2:
				key = 82;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 80;
				break;
			}
			chars1[i] = (char) (chars1[i] ^ key);
		}
		texts[1] = new String(chars1).intern();

		char[] chars2 = "".toCharArray();
		for (int i = 0; i < chars2.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 29;
				break;
			case 1:
				key = 52;
				break;
			case 2:
				key = 82;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 80;
				break;
			}
			chars2[i] = (char) (chars2[i] ^ key);
		}
		texts[2] = new String(chars2).intern();

		char[] chars3 = "".toCharArray();
		for (int i = 0; i < chars3.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 29;
				break;
			case 1:
				key = 52;
				break;
			case 2:
				key = 82;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 80;
				break;
			}
			chars3[i] = (char) (chars3[i] ^ key);
		}
		texts[3] = new String(chars3).intern();
		
		textKeys = texts;
	}
}
