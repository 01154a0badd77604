package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Property;

public interface Holder extends Property,SyncableElement,SyncableFlagged {
}
