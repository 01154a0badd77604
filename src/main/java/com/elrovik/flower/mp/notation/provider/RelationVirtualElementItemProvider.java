/*
 * Supplies the tree label, icon and sort order for ElementNode entries that wrap an
 * ElementSelection of a source and a target element. getText asks the target's own label provider
 * for its text. When the selection is not visible, it also takes the first word of the source's
 * label. It then picks a format key by node type and fills it through LabelKey. getImage uses the
 * target's icon when visible and the source's otherwise. Nodes are leaves, and compare orders them
 * by type, then by label.
 */
package com.elrovik.flower.mp.notation.provider;

import com.elrovik.flower.modelprocessing.ElementNode;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.modelprocessing.OrderedComparator;
import com.elrovik.flower.modelprocessing.ComparatorUtil;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.Element;

/**
 * Item provider for the virtual element nodes of a relation tree.
 */
public class RelationVirtualElementItemProvider extends ItemProviderAdapter implements 
		IItemLabelProvider, ITreeItemContentProvider, OrderedComparator {
	public RelationVirtualElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Four format keys, each resolved once at class load through decode; getText picks one of them
	 * by node type.
	 */
	private static final String[] labels = new String[] {
		decode(""), //$NON-NLS-1$
		decode(""), //$NON-NLS-1$
		decode(""), //$NON-NLS-1$
		decode("") //$NON-NLS-1$
	};
	
	/**
	 * Restores a masked string constant.
	 */
	private static String decode(String text) {
		// Each character is XORed with the key character at index i % 5, so the key repeats every
		// five characters and XORing again restores the input.
		char[] key = {103, 120, 78, 43, 117};
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % 5]);
		}
		return new String(chars).intern();
	}
	
	@Override
	public String getText(Object object) {
		ElementSelection selection = ((ElementNode) object).getSelection();
		EditingDomainUtil ed = EditingDomainUtil.getEditingDomain(selection.getTarget());
		
		// Text comes from whatever item provider the target's editing-domain adapter factory
		// supplies, so the label follows that element's own labelling.
		IItemLabelProvider labelProvider = (IItemLabelProvider) ed.getAdapterFactory().adapt(selection.getTarget(), IItemLabelProvider.class);
		String targetText = labelProvider.getText(selection.getTarget());
		
		String sourceText = null;
		if (selection.isVisible())
			sourceText = "";
		else {
			labelProvider = (IItemLabelProvider) ed.getAdapterFactory().adapt(selection.getSource(), IItemLabelProvider.class);
			sourceText = labelProvider.getText(selection.getSource());
			// Only the part before the first space is kept, so a source label "Class Foo" becomes
			// "Class"; a label with no space is kept whole.
			int resIndex = sourceText.indexOf(" ");
			if (resIndex != -1)
				sourceText = sourceText.substring(0, resIndex);
		}
		
		String label = "";
		// Types 0, 1, 2 and 3 map to keys 2, 3, 0 and 1; any other type keeps the initial label
		// value.
		switch (((ElementNode) object).getType()) {
		case 0:
			label = labels[2]; break;
		case 1:
			label = labels[3]; break;
		case 2:
			label = labels[0]; break;
		case 3:
			label = labels[1]; break;
		}
		
		// When the selection is not visible the format gets two arguments, source first and target
		// second; when visible it gets only the target.
		if (!selection.isVisible())		
			return LabelKey.instance.format(label, new String[] {sourceText, targetText});
		else
			return LabelKey.instance.format(label, new String[] {targetText});		
	}
	
	@Override
	public Object getImage(Object object) {
		ElementSelection selection = ((ElementNode) object).getSelection();
		// Visible selections show the target's icon, hidden ones the source's, matching which
		// element leads the label text.
		Element relationMakerElement = selection.isVisible() ? selection.getTarget() : selection.getSource();
		EditingDomainUtil ed = EditingDomainUtil.getEditingDomain(relationMakerElement);
		IItemLabelProvider labelProvider = (IItemLabelProvider) ed.getAdapterFactory().adapt(relationMakerElement, IItemLabelProvider.class);
		return labelProvider.getImage(relationMakerElement);
	}
	
	/**
	 * All virtual element nodes are terminal tree leafs.
	 */
	@Override
	public Collection<?> getChildren(Object object) {
		return Collections.EMPTY_LIST;
	}

	@Override
	public Object getParent(Object object) {
		return ((ElementNode) object).getParent();
	}

	@Override
	public int compare(Object object1, Object object2) {
		// Objects that are not ElementNode get type 10, so they sort after any node whose type is
		// below 10.
		int o1Type = 10;
		int o2Type = 10;
		if (object1 instanceof ElementNode)
			o1Type = ((ElementNode) object1).getType();
		if (object2 instanceof ElementNode)
			o2Type = ((ElementNode) object2).getType();
		// Only equal types fall back to the formatted labels, so two nodes of types 1 and 3 return
		// -1 without building any text.
		if (o1Type == o2Type) {
			String o1Text = getText(object1);
			String o2Text = getText(object2);
			// sort relations in same nodes by name
			return ComparatorUtil.compare(o1Text, o2Text);
		} else
			return o1Type < o2Type ? -1 : 1;
	}

	@Override
	public int getCategory() {
		return 0;
	}

	@Override
	public boolean preserveNaturalOrdering() {
		return false;
	}
}
