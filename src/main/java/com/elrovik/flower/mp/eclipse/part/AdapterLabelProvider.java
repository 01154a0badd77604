package com.elrovik.flower.mp.eclipse.part;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Labels of the tree of an {@link ElementSelectionDialog}: a node holds a model element, labelled by the adapter
 * factory, or a problem (its severity and message), labelled by its message and the image of its severity.
 */
class AdapterLabelProvider extends AdapterFactoryLabelProvider {

	AdapterLabelProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public String getText(Object object) {
		Object value = ((TreeNode) object).getValue();
		if (value instanceof List)
			return (String) ((List<?>) value).get(1);
		return super.getText(value);
	}

	@Override
	public Image getImage(Object object) {
		Object value = ((TreeNode) object).getValue();
		if (!(value instanceof List))
			return super.getImage(value);
		int severity = (Integer) ((List<?>) value).get(0);
		String id = severity == Diagnostic.ERROR ? ISharedImages.IMG_OBJS_ERROR_TSK
				: severity == Diagnostic.WARNING ? ISharedImages.IMG_OBJS_WARN_TSK : ISharedImages.IMG_OBJS_INFO_TSK;
		return PlatformUI.getWorkbench().getSharedImages().getImage(id);
	}
}
