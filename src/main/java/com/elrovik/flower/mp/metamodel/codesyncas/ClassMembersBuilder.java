/*
 * Reads the fields and methods of a source type into a classifier's attributes and operations,
 * using the matching in AbstractCodeSyncer. This class supplies the hooks that matching calls: how
 * to create a new feature, how to name each side, and how to fill a matched pair. A Class gets its
 * Block entries matched against owned attributes and its children against owned operations. Any
 * other classifier gets operations only.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;

import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSyncer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import unnamed.Block;
import unnamed.ChildItem;
import unnamed.ConfigItem;
import unnamed.Declaration;
import unnamed.Entry;

/**
 * Reads the members of a type of the sources: its fields into attributes, its methods into operations.
 */
public class ClassMembersBuilder extends AbstractCodeSyncer<Feature, Declaration> {

	private ClassMemberBuilder memberBuilder;

	public ClassMembersBuilder(SyncSettings settings, ClassMemberBuilder memberBuilder) {
		super(settings);
		this.memberBuilder = memberBuilder;
	}

	/**
	 * The raw casts let the typed owned-attribute and owned-operation lists be passed where a
	 * collection of Feature is expected.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DeclarationResult build(Classifier classifier, ChildItem type) throws CodeSyncException {
		DeclarationResult result = new DeclarationResult();
		if (classifier instanceof Class) {
			result.add(synchronize((Collection) ((Class) classifier).getOwnedAttributes(), ((Block) type).getEntries()));
			result.add(synchronize((Collection) ((Class) classifier).getOwnedOperations(), type.getChildren()));
		} else {
			result.add(synchronize((Collection) ((Interface) classifier).getOwnedOperations(), type.getChildren()));
		}
		return result;
	}

	@Override
	protected Feature createPackage(Collection<Feature> to, Declaration from) {
		// An Entry gets a new Property, and any other declaration gets a new Operation, both made
		// through UMLFactory.
		return createElement(to, UMLFactory.eINSTANCE, from instanceof Entry ? UMLPackage.eINSTANCE.getProperty() : UMLPackage.eINSTANCE.getOperation());
	}

	@Override
	protected Object getFolderName(Declaration from) {
		// The source-side name is an Entry's value or a ConfigItem's key. getFolderKey returns the
		// same string.
		return from instanceof Entry ? ((Entry) from).getValue() : ((ConfigItem) from).getKey();
	}

	@Override
	protected Object getPackageName(Feature to) {
		return ElementUtil.getSourceName(to);
	}

	@Override
	protected String getFolderKey(Declaration from) {
		return (String) getFolderName(from);
	}

	/**
	 * Fills the feature through ClassMemberBuilder and returns null rather than a result of its
	 * own.
	 */
	@Override
	protected DeclarationResult createResult(Feature to, Declaration from) {
		memberBuilder.build(to, from);
		return null;
	}
}
