/*
 * Extends the named-element mapping of a property with two features read from a PropertyItem: its
 * type, resolved from the item's label, and its static flag. Every other feature falls back to the
 * superclass.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import unnamed.PropertyItem;

/**
 * Reads a field of the ActionScript sources into its property: name, visibility, type and whether it is
 * static.
 */
public class PropertySync2 extends NamedElementMapper<Property, PropertyItem> {

	/**
	 * Supplies the scope for type resolution; it must be set before toModelValue reads the type,
	 * since it is dereferenced without a check.
	 */
	protected PropertySynchronizer featureContext;

	/**
	 * The property being read.
	 */
	protected Property currentProperty;

	public PropertySync2(SyncSettings settings, AnnotationSynchronizer annotationSync) {
		super(settings, annotationSync);
	}

	@Override
	protected Collection<EStructuralFeature> getStructuralFeatures() {
		// The two features are appended to whatever collection the superclass returns, after its
		// own entries.
		Collection<EStructuralFeature> features = super.getStructuralFeatures();
		features.add(UMLPackage.eINSTANCE.getTypedElement_Type());
		features.add(UMLPackage.eINSTANCE.getFeature_IsStatic());
		return features;
	}

	@Override
	protected Object toModelValue(EStructuralFeature feature, PropertyItem item) {
		if (UMLPackage.eINSTANCE.getTypedElement_Type().equals(feature)) {
			// The label is resolved against the scope of featureContext's context, with
			// modelElement passed along to the resolver.
			return CodeSyncUtil2.resolveType(item.getLabel(), new KindedTypeProvider(0), featureContext.context.scope, modelElement);
		}
		if (UMLPackage.eINSTANCE.getFeature_IsStatic().equals(feature)) {
			return item.isStatic();
		}
		return super.toModelValue(feature, item);
	}
}
