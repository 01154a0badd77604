/*
 * Supplies a viewer with the structural features to show for a model element: those the sync
 * manager lists for its class, followed by extra ones from FeatureProvider.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.metamodel.codesync.AbstractSyncManager;

public class ElementContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		// With useRawInput off, any non-EObject input, null included, yields an empty array.
		if (!ChildItem.useRawInput && !(inputElement instanceof EObject))
			return new Object[0];
		EObject eo = (EObject) inputElement;
		Object[] objects = new Object[]{};
		// Null reaches this check only when useRawInput is on, and the result is then empty.
		if (eo != null) {
			EditingDomainUtil ed = CodesyncManager.getInstance().getEditingDomainUtil();
			AbstractSyncManager syncManager = (AbstractSyncManager) ed.getSyncFactory().getSyncManager(
					(Element) eo, ed);
			@SuppressWarnings("unchecked")
			List<EStructuralFeature> l = new ArrayList<EStructuralFeature>((Collection<? extends EStructuralFeature>) syncManager.getFeatures(eo.eClass()));
			l.addAll(FeatureProvider.getExtraFeatures(eo));
			objects = l.toArray();
		}
		return objects;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
	
}
