/*
 * Matches a class's InterfaceRealization elements with the interface names read from source, keyed
 * by type. The constructor gives the helper a back-reference to this synchronizer. Keys from names
 * are built with classContext.currentElement, so classContext must be set before any matching
 * happens. The List overload of findRealization passes the whole name list to the base
 * synchronize. The base class calls the single-name findRealization and the key methods through
 * the hook methods, and calls createResult for each realization.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSyncer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

public class InterfaceRealizationSynchronizer extends AbstractCodeSyncer<InterfaceRealization, String> {

	private InterfaceRealizationMapper helper;

	public InterfaceRealizationSynchronizer(SyncSettings settings, InterfaceRealizationMapper helper) {
		super(settings);
		this.helper = helper;
		// The helper gets this reference at construction, so it can reach the synchronizer before
		// any synchronize call.
		this.helper.context = this;
	}

	protected InterfaceRealization findRealization(Collection<InterfaceRealization> oldRealizations, String c) {
		// A name matches when its key, computed against the current class, equals the type key of
		// the realization's contract; this predicate reads the contract directly and does not go
		// through keyOfRealization.
		return (InterfaceRealization) findMatching(oldRealizations, Matchers.DEFAULT.and(realization -> CodeSyncUtil2.getTypeNameKey(c, classContext.currentElement)
				.equals(CodeSyncUtil2.getTypeKey(((InterfaceRealization) realization).getContract()))), MetamodelSuperPackage.INSTANCE.getInterfaceRealizationFeature());
	}

	protected Object keyOf(String c) throws CodeSyncException {
		return CodeSyncUtil2.getTypeNameKey(c, classContext.currentElement);
	}

	protected Object keyOfRealization(InterfaceRealization object) throws CodeSyncException {
		if (object == null) {
			return null;
		}
		// prefer the original element when one is known
		InterfaceRealization original = (InterfaceRealization) ElementUtil.getOriginal(object);
		Type classifier;
		// With an original element, its contract is resolved with resolveType in the original's
		// context before keying; without one, the contract's own key is used.
		if (original != null) {
			classifier = CodeSyncUtil2.resolveType((EObject) original, (Type) original.getContract());
		} else {
			classifier = object.getContract();
		}
		return CodeSyncUtil2.getTypeKey(classifier);
	}

	protected DeclarationResult createResult(InterfaceRealization newRealization, String node) throws CodeSyncException {
		DeclarationResult result = new DeclarationResult();
		// The helper sees the new realization only during this call; an exception from synchronize
		// skips the reset, so the field keeps the element.
		helper.realization = newRealization;
		result.add(helper.synchronize(newRealization, node));
		helper.realization = null;
		return result;
	}

	protected FeatureSyncBase<org.eclipse.uml2.uml.Class> classContext;
	
	protected String labelOf(String c) {
		return null;
	}

	// the hooks of AbstractCodeSyncer under the names of this synchronizer
	protected InterfaceRealization createPackage(Collection<InterfaceRealization> to, String from) { return findRealization(to, from); }
	protected Object getFolderName(String from) throws CodeSyncException { return keyOf(from); }
	protected Object getPackageName(InterfaceRealization to) throws CodeSyncException { return keyOfRealization(to); }
	protected String getFolderKey(String from) { return labelOf(from); }

	/**
	 * Syncs the interface realizations with the names of the implemented interfaces.
	 */
	protected DeclarationResult findRealization(Collection<InterfaceRealization> oldRealizations, List<String> names) throws CodeSyncException {
		// Overload resolution picks this method over the single-name findRealization because the
		// second argument is a List, not a String.
		return synchronize(oldRealizations, names);
	}
	
}
