/*
 * Adapts UML parameters with the inherited item-provider behaviour. It also acts as a
 * ModelChangeListener, but both of its callbacks, for feature changes and for element changes,
 * take no action.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.modelprocessing.ModelChangeListener;

import java.util.Set;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.edit.providers.ParameterItemProvider;

public class ParameterProvider extends ParameterItemProvider implements ModelChangeListener {

	public ParameterProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	public void featureChanged(CopyContext context, EObject source, FeatureChange fchange) {
	}

	@Override
	public void elementChanged(CopyContext context, Element element, Set<EObject> addedObjectDiagram, Set<EObject> removedObjectDiagram) {
	}
}
