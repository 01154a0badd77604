package com.elrovik.flower.mp.metamodel.codesyncas;

/**
 * Writes the operations of an interface into the methods of its source.
 */
public class InterfaceMembersSynchronizer extends ClassMembersSynchronizer {

	/**
	 * Same as ClassMembersSynchronizer, with the interface member synchronizer.
	 */
	public InterfaceMembersSynchronizer(InterfaceMemberSynchronizer memberSynchronizer) {
		super(memberSynchronizer);
	}
}
