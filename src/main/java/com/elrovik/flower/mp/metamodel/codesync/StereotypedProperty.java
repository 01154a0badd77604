package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.uml2.uml.Property;

public interface StereotypedProperty extends Property,SyncableElement,SyncableFlagged {
}
