/*
 * Synchronizes a UML interface's operations and generalizations with a serialized node's context,
 * reusing FeatureSyncBase for the rest. The constructor gives the generalization adapter a back
 * reference to this instance, and createSyncData adds matches for owned operations and
 * generalizations, found by the context's name lists, to the base declaration data.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Operation;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import unnamed.CodeSyncAsInterface;
import unnamed.SerializableNode;

public class InterfaceGeneralizationSync extends FeatureSyncBase<Interface> {

	/**
	 * Picks the matching generalizations in createSyncData and receives this instance as its
	 * sourceRegistry.
	 */
	private GeneralizationSyncAdapter generalizationSync;
	
	public InterfaceGeneralizationSync(SyncSettings syncSettings, OperationSynchronizer operationSync,
			AnnotationSynchronizer annotationSync, GeneralizationSyncAdapter generalizationSync) {
		// The base is built first, then the adapter's sourceRegistry is replaced with this
		// instance, so an adapter shared with a later instance refers to that one.
		super(syncSettings, operationSync, annotationSync);
		( this.generalizationSync = generalizationSync).sourceRegistry = this;
	}

	@Override
	protected DeclarationResult createSyncData(Interface interf, ValueHolder<?> vh) throws CodeSyncException {
		DeclarationResult result = super.createSyncData(interf, vh);
		SerializableNode nd = vh.findSerializableNode();
		EList<Operation> ownedOperations = interf.getOwnedOperations();
		// Operation names come from the context as it is, while generalization names need it cast
		// to CodeSyncAsInterface; a context of another type throws ClassCastException after the
		// operation matches are already added.
		List<String> operationNames = nd.getSerializedContext().getOperationNames();
		result.add(elementSync.findOperation(ownedOperations, operationNames));
	
		EList<Generalization> gs = interf.getGeneralizations();
		List<String> generalizionaNames = ((CodeSyncAsInterface) nd.getSerializedContext()).getGeneralizationNames();
		result.add(generalizationSync.selectGeneralization(gs, generalizionaNames));
		
		return result;
	}
}
