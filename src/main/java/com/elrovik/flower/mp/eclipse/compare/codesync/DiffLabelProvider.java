/*
 * Supplies text and images for a two-column table whose rows are EStructuralFeature objects.
 * Column 0 shows the feature's own label and image through an IItemLabelProvider adapted from
 * AdapterRegistry.factory. Column 1 shows the value that feature holds on the viewer's input
 * EObject.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.ui.AdapterTableLabelProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.swt.graphics.Image;

public class DiffLabelProvider extends AdapterTableLabelProvider {

    public static final int COLUMN_LABEL = 0;
    public static final int COLUMN_VALUE = 1;
    
    /**
     * Its input is the EObject whose feature values fill the value column.
     */
    private ContentViewer viewer;

    public DiffLabelProvider(ContentViewer viewer, AdapterFactory adapterFactory) {
        super(adapterFactory);
        this.viewer = viewer;
    }

    public Image getColumnImage(Object element, int columnIndex) {
        switch(columnIndex) {
        case COLUMN_LABEL:
            // getImage may return something other than an SWT Image; such objects are turned into
            // an Image through ExtendedImageRegistry.
            Object image = ((IItemLabelProvider) AdapterRegistry.factory.adapt(element, IItemLabelProvider.class)).getImage(element);
            if(!(image instanceof Image))
                return ExtendedImageRegistry.getInstance().getImage(image);
            else
                return (Image) image; 
        default:
            return null;
        }
    }

    public String getColumnText(Object element, int columnIndex) {
        // Returned unchanged for an unknown column or a null plain value.
        String value = "";
        switch(columnIndex) {
        case COLUMN_LABEL:
            Object feature = element;
            value = ((IItemLabelProvider) AdapterRegistry.factory.adapt((EStructuralFeature) feature, IItemLabelProvider.class)).getText(feature);
            break;
        case COLUMN_VALUE:
            EStructuralFeature diffedFeature = (EStructuralFeature) element;
            EObject viewerInput = (EObject) viewer.getInput();
            // Attributes are formatted from the object and the feature, references from the
            // referenced object itself, and any other feature falls back to toString of its value.
            if(DiffLabelUtil.isAttribute(diffedFeature))
                value = AdapterRegistry.factory.formatValue(viewerInput, diffedFeature);
            else if(diffedFeature instanceof EReference) {
                value = AdapterRegistry.factory.formatValue((EObject)viewerInput.eGet(diffedFeature));
            } else {
                Object valueObj = viewerInput.eGet(diffedFeature);
                if(valueObj != null) {
                    value = valueObj.toString();
                }
            }
            break;
        default:
            break;
        }
        return value;
    }
}
