package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.CopyContext;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ModelChangeListener;
import com.elrovik.flower.mp.command.javatoflex.GSPropertyData;
import com.elrovik.flower.mp.command.javatoflex.GSMethodData;
import com.elrovik.flower.mp.metamodel.classmetamodel.command.OperationRenameCommand;

import java.util.ArrayList;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.edit.providers.ClassifierItemProvider;

/**
 * Item provider of the classes of the class metamodel: renaming a class renames its
 * constructors too ({@link OperationRenameCommand}); the code sync classes extend it.
 */
public class ClassMetamodelItemProvider extends ClassifierItemProvider implements ModelChangeListener {

	public ClassMetamodelItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public String getText(Object object) {
		return ((org.eclipse.uml2.uml.Class) object).getName();
	}

	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		return new OperationRenameCommand(domain, owner, feature, value, super.createSetCommand(domain, owner, feature, value));
	}

	/**
	 * The data of a property offered to the getters/setters generation.
	 */
	public GSPropertyData createPropertyData(Property property) {
		GSPropertyData data = new GSPropertyData();
		data.setId(EditingDomainUtil.getId(property));
		data.setLabel(property.getName());
		data.setGsMethods(new ArrayList<GSMethodData>());
		return data;
	}

	public void featureChanged(CopyContext copyContext, EObject eObject, FeatureChange featureChange) {
		processFeatureChange(copyContext, eObject, featureChange);
	}

	/**
	 * Hook for a changed feature (<code>featureChange</code> null: the whole element) of a copied class.
	 */
	public void processFeatureChange(CopyContext copyContext, EObject eObject, FeatureChange featureChange) {
		handleFeatureChange(copyContext, eObject, featureChange);
	}

	public void handleFeatureChange(CopyContext copyContext, EObject eObject, FeatureChange featureChange) {
	}

	public void elementChanged(CopyContext copyContext, Element element, Set<EObject> added, Set<EObject> removed) {
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return ClassMetamodelEditPlugin.instance;
	}
}
