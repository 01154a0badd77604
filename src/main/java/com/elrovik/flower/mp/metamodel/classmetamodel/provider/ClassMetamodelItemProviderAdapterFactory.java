/*
 * Maps UML metaclasses to the item providers of the class metamodel, one create method per
 * metaclass, each returning a new provider bound to this factory. Classes and interfaces share one
 * provider class; properties, parameters, packages, comments, sequence elements and activity nodes
 * each get their own. The constructor widens the adapter types the factory serves.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.modelprocessing.FlowerAdapterFactory;
import com.elrovik.flower.modelprocessing.OperationHelper;
import com.elrovik.flower.modelprocessing.PropertyHandler;

import org.eclipse.emf.common.notify.Adapter;

/**
 * Makes the item providers of the class metamodel for the UML objects of class, sequence
 * and activity diagrams; the other UML objects get the UML2 ones.
 */
public class ClassMetamodelItemProviderAdapterFactory extends FlowerAdapterFactory {

	/**
	 * ClassMetamodelItemProvider implements both PropertyHandler and OperationHelper, so listing
	 * them here lets classes and interfaces be adapted to these roles.
	 */
	public ClassMetamodelItemProviderAdapterFactory() {
		supportedTypes.add(PropertyHandler.class);
		supportedTypes.add(OperationHelper.class);
	}

	@Override
	public Adapter createClassAdapter() {
		return new ClassMetamodelItemProvider(this);
	}

	/**
	 * Interfaces reuse the class provider; its getMetaclass checks the object's type and reports
	 * INTERFACE instead of CLASS.
	 */
	@Override
	public Adapter createInterfaceAdapter() {
		return new ClassMetamodelItemProvider(this);
	}

	@Override
	public Adapter createPropertyAdapter() {
		return new ClassMetamodelPropertyItemProvider(this);
	}

	@Override
	public Adapter createParameterAdapter() {
		return new ParameterProvider(this);
	}

	@Override
	public Adapter createPackageAdapter() {
		return new PackageItemProvider2(this);
	}

	@Override
	public Adapter createCommentAdapter() {
		return new CommentProvider(this);
	}

	@Override
	public Adapter createInteractionAdapter() {
		return new InteractionItemProvider2(this);
	}

	@Override
	public Adapter createLifelineAdapter() {
		return new LifelineCustomItemProvider(this);
	}

	@Override
	public Adapter createMessageAdapter() {
		return new MessageCustomItemProvider(this);
	}

	@Override
	public Adapter createMessageOccurrenceSpecificationAdapter() {
		return new MessageOccurrenceSpecProvider(this);
	}

	@Override
	public Adapter createActivityAdapter() {
		return new ActivityProvider(this);
	}

	@Override
	public Adapter createInitialNodeAdapter() {
		return new InitialNodeProvider(this);
	}

	@Override
	public Adapter createActivityFinalNodeAdapter() {
		return new ActivityFinalNodeEditProvider(this);
	}

	@Override
	public Adapter createDecisionNodeAdapter() {
		return new DecisionNodeItemProvider2(this);
	}

	@Override
	public Adapter createOpaqueActionAdapter() {
		return new OpaqueActionProvider(this);
	}
}
