package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;
import com.elrovik.flower.mp.viewdescriptor.LabelViewDetails;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Element;

/**
 * Keeps the label of a view as the item provider of its element gives it; the subclasses
 * call {@link #refresh()} on the changes that alter it.
 */
public class ViewDescriptorSyncAdapter extends ElementStyleAdapter {

	@Override
	public void activate() {
		super.activate();
		refresh();
	}

	@Override
	public void deactivate(Element containedElement) {
		super.deactivate(containedElement);
		// The label details are cleared after super.deactivate.
		view.setViewDetails(null);
	}

	public void refresh() {
		Element element = view.getRefElement();
		// The view's editing domain must be an AdapterFactoryEditingDomain for this cast.
		IItemLabelProvider labelProvider = (IItemLabelProvider) ((AdapterFactoryEditingDomain) EditingDomainUtil.getEditingDomain(view))
				.getAdapterFactory().adapt(element, IItemLabelProvider.class);
		// With no label provider, the details hold a null text; each refresh replaces the details.
		view.setViewDetails(new LabelViewDetails(labelProvider == null ? null : labelProvider.getText(element)));
	}
}
