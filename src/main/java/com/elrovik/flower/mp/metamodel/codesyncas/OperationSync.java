/*
 * Mirrors UML operations as ConfigItem entries in a SerializableNode's serialized context by
 * implementing the member hooks of ElementSyncer. The create hook adds an operation with the
 * operation's name and DEFAULT visibility, and buildMemberChanges has an OperationSyncHandler
 * apply the features. The update hook swaps an item's old value for its new value, and the rename
 * hook replaces one item with another. The constructor points the handler's delegate back at this
 * syncer, and ElementSync's constructor sets elementSync.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.Operation;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.ElementSyncer;
import unnamed.ConfigItem;
import unnamed.DefaultVisibility;
import unnamed.SerializableNode;

public class OperationSync extends ElementSyncer<Operation, ConfigItem, SerializableNode> {
    protected ElementSync elementSync;
    private OperationSyncHandler operationConverter;
    protected SyncPackage context = new SyncPackage();
    
    public OperationSync(OperationSyncHandler operationConverter) {
        this.operationConverter = operationConverter;
        this.operationConverter.delegate = this;
    }


    @Override
    protected ConfigItem createMember(Operation operation, SerializableNode attribute) {
        // A new operation gets DEFAULT visibility and null as the third argument; its real
        // features are written by buildMemberChanges, not here.
        return attribute.getSerializedContext().addOperation(operation.getName(), DefaultVisibility.DEFAULT, null);
    }

    @Override
    protected DeclarationResult buildMemberChanges(Operation operation, SerializableNode featuresHolder, ConfigItem newOp) throws CodeSyncException {
        DeclarationResult result = new DeclarationResult();
        // The handler's result is wrapped in a new DeclarationResult.
        result.add(operationConverter.applyFeatures(operation, newOp));
        return result;
    }

    @Override
    protected void updateMember(Operation operation, SerializableNode featuresHolder, ConfigItem newOp) {
        // Uses the item's own old and new values; the Operation argument is not read.
        featuresHolder.getSerializedContext().updateOperation(newOp.getOldValue(), newOp.getNewValue());
    }

    @Override
    protected void renameMember(ConfigItem oldOp, ConfigItem newOp, SerializableNode featuresHolder) {
        featuresHolder.getSerializedContext().replaceOperation(oldOp, newOp);
    }

}
