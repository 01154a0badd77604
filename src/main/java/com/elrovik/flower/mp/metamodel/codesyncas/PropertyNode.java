package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.StereotypedProperty;

/**
 * An ActionScript property (a field or a getter/setter pair) of a sync model.
 */
public interface PropertyNode extends StereotypedProperty {
}
