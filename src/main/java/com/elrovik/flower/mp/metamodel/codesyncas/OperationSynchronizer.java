/*
 * Matches model Operations with ConfigItem method entries read from source, comparing keys built
 * by ValueConverter. Static items get a prefix on their key. Operations use the key of their
 * original element when ElementUtil knows one. The List overload of findOperation looks each name
 * up in context.currentNode's serialized context and synchronizes the operations with the entries
 * it finds. createResult gives the helper the new operation for the length of its synchronize
 * call, then appends that output to the base result.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.uml2.uml.Operation;

import com.elrovik.flower.mp.metamodel.codesync.AbstractSyncMapper;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import unnamed.ConfigItem;

public class OperationSynchronizer extends AbstractSyncMapper<Operation, ConfigItem> {

	private OperationMapper helper;
	protected FeatureSyncBase context;
	
	protected boolean hasNoOwner(unnamed.ConfigItem o, Map<Object, Operation> old) { 
		return o.getParentItem() == null;
	}

	public OperationSynchronizer(SyncSettings settings, OperationMapper helper) {
		super(settings);
		this.helper = helper;
		// This back-reference lets the helper call into this synchronizer from the time it is
		// constructed.
		this.helper.syncContext = this;
	}

	protected Operation findOperation(Collection<Operation> oldOperations, ConfigItem c) {
		return (Operation) findMatching(oldOperations, Matchers.DEFAULT.and(operation -> keyOf(c).equals(keyOfOperation((Operation) operation))), MetamodelSuperPackage.INSTANCE.getOperationFeature());
	}

	private static final String prefix=  "";

	protected Object keyOf(ConfigItem c) {
		if (c == null) return null;
		String key = ValueConverter.toKey(c);
		// Static and instance items with the same converted key are kept apart by adding prefix to
		// the static one's key.
		return c.isStatic() ? prefix + key : key;
	}

	protected Object keyOfOperation(Operation o) {
		if (o == null) return null;
		// prefer the original element when one is known
		Operation original = (Operation) ElementUtil.getOriginal(o);
		// A copied operation is keyed by its original, so it matches the same source item as the
		// element it was copied from.
		return original != null ? ValueConverter.toKey(original) : ValueConverter.toKey(o);
	}

	@Override
	protected DeclarationResult createResult(Operation newOperation, ConfigItem node) throws CodeSyncException {
		DeclarationResult result = super.createResult(newOperation, node);
		helper.currentOperation = newOperation;
		// currentOperation is set only around this call, so the helper can read the operation
		// being synchronized while it runs.
		result.add(helper.synchronize(newOperation,  node));
		helper.currentOperation = null;
		return result;
	}

	protected String labelOf(ConfigItem c) {
		return CodeSyncUtil2.formatLabel(c.getLabel());
	}

	// the hooks of AbstractCodeSyncer under the names of this synchronizer
	protected Operation createPackage(Collection<Operation> to, ConfigItem from) { return findOperation(to, from); }
	protected Object getFolderName(ConfigItem from) { return keyOf(from); }
	protected Object getPackageName(Operation to) { return keyOfOperation(to); }
	protected String getFolderKey(ConfigItem from) { return labelOf(from); }

	/**
	 * Syncs the operations with the methods of the type being read that have the given names.
	 */
	protected DeclarationResult findOperation(Collection<Operation> oldOperations, List<String> names) throws CodeSyncException {
		List<ConfigItem> methods = new ArrayList<ConfigItem>();
		for (String name : names) {
			// Names with no entry are skipped, and a repeated name is looked up and added again.
			// For example, names [a, b] where only a is found gives a one-item list.
			ConfigItem method = context.currentNode.getSerializedContext().findByName(name);
			if (method != null) methods.add(method);
		}
		return synchronize(oldOperations, methods);
	}

}
