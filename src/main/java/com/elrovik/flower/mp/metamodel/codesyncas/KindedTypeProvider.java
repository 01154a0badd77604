/*
 * Holds an integer kind and maps it to one of the TypeHolder singleton's types, reporting the raw
 * kind id and a fixed EClass for the CodeSyncKind contract.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncKind;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Type;

public class KindedTypeProvider implements CodeSyncKind {
    private int kind;

    public KindedTypeProvider(int kind) {
        this.kind = kind;
    }

    public Type getType() {
        // Kinds 1 and 3 share the primary type, 0 gives the default and 2 the secondary; any other
        // value, such as -1 or 4, gives null.
        switch (this.kind) {
        case 0:
            return TypeHolder.INSTANCE.getDefaultType();
        case 1:
        case 3:
            return TypeHolder.INSTANCE.getPrimaryType();
        case 2:
            return TypeHolder.INSTANCE.getSecondaryType();
        default:
            return null;
        }
    }

    public int getKindId() {
        return kind;
    }

    public EClass getEClass() {
        return CodeSyncAsPackage.KIND_ELEMENT.getEClass();
    }
}
