package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AssociationDataType;

public interface CodeSyncAsTyped extends AssociationDataType {
}
