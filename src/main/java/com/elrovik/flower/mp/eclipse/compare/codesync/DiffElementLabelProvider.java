/*
 * Supplies the image and text shown for a generic diff element in the codesync compare view. The
 * image is taken from the label provider of the element the diff refers to, and the text is that
 * element's label placed into the textFormat resource pattern.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement2;
import com.elrovik.emf.compare.diff.provider.AbstractComparisonItemProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

public class DiffElementLabelProvider extends AbstractComparisonItemProvider {
    private static final String textFormat = "";
    public DiffElementLabelProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public Object getImage(Object object) {
        DiffElement2 diffElement = (DiffElement2)object;
        EObject element = diffElement.getElement();
        // A diff with no element has no model object to ask for an icon, so it falls back to the
        // inherited image.
        if (element == null) {
            return super.getImage(object);
        }
        // The label provider is adapted from the adapter factory of the codesync manager's
        // context; the cast assumes adapt returns an IItemLabelProvider for this element.
        return ((IItemLabelProvider) CodesyncManager.getDefault().getContext().getAdapterFactory().adapt(element, IItemLabelProvider.class)).getImage(element);
    }

    public String getText(Object object) {
        DiffElement2 diffElement = (DiffElement2)object;
        // The label comes from the AdapterRegistry factory and is passed as the only argument to
        // the textFormat pattern.
        String showText = AdapterRegistry.adapterFactory.getLabel(diffElement.getElement());
        return CodesyncResources.instance.getString(textFormat, new Object[]{showText});
    }
}
