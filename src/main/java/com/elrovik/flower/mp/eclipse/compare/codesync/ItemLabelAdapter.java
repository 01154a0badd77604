/*
 * Labels structural features in a viewer: the text is the feature's name, and the image comes from
 * the label provider the shared adapter factory gives for the object.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

public class ItemLabelAdapter extends AdapterImpl implements IItemLabelProvider {
	@Override
	public Object getImage(Object object) {
		return ((IItemLabelProvider) CodesyncManager.getInstance().getEditingDomainUtil().getAdapterFactory().adapt(object, IItemLabelProvider.class)).getImage(object);
	}

	@Override
	public String getText(Object object) {
		return ((EStructuralFeature) object).getName();
	}
	
	public static boolean enabled = false;
}
