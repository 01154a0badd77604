/*
 * An EMF adapter that labels UML packages: the image is delegated to the codesync manager's
 * adapter factory and the text is the package name.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

public class PackageLabelProvider extends AdapterImpl implements IItemLabelProvider {

    public Object getImage(Object object) {
        return ((IItemLabelProvider) CodesyncManager.getDefault().getContext().getAdapterFactory().adapt(object, IItemLabelProvider.class)).getImage(object);
    }

    public String getText(Object object) {
        // Any object that is not a UML Package fails this cast.
        org.eclipse.uml2.uml.Package p = (org.eclipse.uml2.uml.Package)object;
        return p.getName();
    }
}
