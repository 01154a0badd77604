package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.AbstractSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.ResolutionScope;
import com.elrovik.flower.mp.metamodel.codesync.SyncRegistry;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;

import unnamed.ChildItem;
import unnamed.Context;
import unnamed.SerializableNode;

/**
 * Reads a type of the ActionScript sources into its classifier: the features that the type gives a value
 * ({@link #collectFeatures()}, read by {@link #createGeneralizations} and set by
 * {@link #updateGeneralizations}), then its annotations and, in the subclasses, its members
 * ({@link #createSyncData}). The names of the types that it reads resolve in {@link #scope}.
 *
 * @param <T> the classifier
 */
public abstract class FeatureSyncBase<T extends Classifier> extends SyncState<T, ValueHolder<?>> {

	protected OperationSynchronizer elementSync;
	protected AnnotationSynchronizer annotationSync;

	/**
	 * The types read in this sync, when the settings give no scope.
	 */
	protected SyncRegistry registry = new SyncRegistry();
	/**
	 * The synchronizer and the scope both start as the own registry; each synchronize call may
	 * replace the scope.
	 */
	protected AbstractSynchronizer synchronizer = registry;

	/**
	 * The scope of the sync that runs.
	 */
	protected ResolutionScope scope = registry;

	/**
	 * The classifier and the compilation unit being read.
	 */
	protected T currentElement;
	protected SerializableNode currentNode;

	public FeatureSyncBase(SyncSettings syncSettings, OperationSynchronizer elementSync, AnnotationSynchronizer annotationSync) {
		super(syncSettings);
		this.elementSync = elementSync;
		// Back-reference: the operation synchronizer reads this syncer as its context. A null
		// elementSync fails here.
		elementSync.context = this;
		this.annotationSync = annotationSync;
	}

	@Override
	public DeclarationResult synchronize(T element, ValueHolder<?> holder) throws CodeSyncException {
		// A scope from the settings takes priority; without one, names resolve in this sync's own
		// registry.
		ResolutionScope settingsScope = syncContext.getScope();
		scope = settingsScope != null ? settingsScope : registry;
		// The current element and node are saved and restored, so a nested synchronize leaves the
		// outer state intact, even on an exception.
		T previousElement = currentElement;
		SerializableNode previousNode = currentNode;
		currentElement = element;
		currentNode = holder.findSerializableNode();
		try {
			return super.synchronize(element, holder);
		} finally {
			currentElement = previousElement;
			currentNode = previousNode;
		}
	}

	@Override
	protected Collection<EStructuralFeature> getSyncFeatures() {
		return collectFeatures();
	}

	/**
	 * The features that the type gives a value: its name and visibility.
	 */
	protected Collection<EStructuralFeature> collectFeatures() {
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		features.add(UMLPackage.eINSTANCE.getNamedElement_Name());
		features.add(UMLPackage.eINSTANCE.getNamedElement_Visibility());
		return features;
	}

	@Override
	protected Object convertFeatureValue(EStructuralFeature feature, ValueHolder<?> holder) throws CodeSyncException {
		return createGeneralizations(feature, holder);
	}

	/**
	 * The value that the type gives a feature.
	 */
	protected Object createGeneralizations(EStructuralFeature feature, ValueHolder<?> holder) throws CodeSyncException {
		// A holder without a parsed unit is rejected; the message is the holder's value.
		SerializableNode node = holder.findSerializableNode();
		if (node == null) {
			throw new IllegalArgumentException(String.valueOf(holder.getValue()));
		}
		ChildItem type = node.getSerializedContext();
		if (UMLPackage.eINSTANCE.getNamedElement_Name().equals(feature)) {
			return type.getName();
		}
		if (UMLPackage.eINSTANCE.getNamedElement_Visibility().equals(feature)) {
			return CodeSyncAsUtil.toVisibilityKind(type.getVisibility());
		}
		// Only name and visibility are handled here; a subclass that adds features to
		// collectFeatures must handle them too.
		throw new IllegalArgumentException(String.valueOf(feature));
	}

	@Override
	protected void syncFeature(EStructuralFeature feature, T element, Object value) {
		updateGeneralizations(feature, element, value);
	}

	/**
	 * Sets a feature of the classifier to the value read.
	 */
	protected void updateGeneralizations(EStructuralFeature feature, T element, Object value) {
		element.eSet(feature, value);
	}

	@Override
	protected DeclarationResult createResult(T element, ValueHolder<?> holder) throws CodeSyncException {
		return createSyncData(element, holder);
	}

	/**
	 * Reads the annotations of the type (its metadata).
	 */
	@SuppressWarnings("unchecked")
	protected DeclarationResult createSyncData(T element, ValueHolder<?> holder) throws CodeSyncException {
		DeclarationResult result = new DeclarationResult();
		SerializableNode node = holder.findSerializableNode();
		// The annotations are read from the child elements of the type's context in the unit.
		result.add(annotationSync.synchronize(element.getEAnnotations(), (List<Context>) node.getSerializedContext().getChildElements()));
		return result;
	}
}
