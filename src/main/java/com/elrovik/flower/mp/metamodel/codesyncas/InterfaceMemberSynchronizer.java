package com.elrovik.flower.mp.metamodel.codesyncas;

/**
 * Writes an operation of an interface into its method.
 */
public class InterfaceMemberSynchronizer extends ClassMemberSynchronizer {
}
