package com.elrovik.flower.mp.metamodel.codesync;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.uml2.uml.Element;

/**
 * Writes the members of a type (attributes, operations) into the declaration of the type in the sources:
 * each model element gets a new member, whose features are then written; the member written for the same
 * element by an earlier sync is replaced by the new one.
 *
 * @param <ME> the model element (a member of the type)
 * @param <AE> the member declaration of the sources
 * @param <C> the declaration that holds the members
 */
public abstract class ElementSyncer<ME extends Element, AE, C> {

	/**
	 * The member last written for each model element.
	 */
	protected Map<ME, AE> members = new HashMap<ME, AE>();

	public DeclarationResult createSyncItems(Collection<ME> elements, C container) throws CodeSyncException {
		DeclarationResult result = new DeclarationResult();
		for (ME element : elements) {
			// A new member is made for the element on every call, even when one was written
			// before.
			AE member = createMember(element, container);
			// The features are written into the new member before the map is updated.
			result.merge(buildMemberChanges(element, container, member));
			// The map lives across calls and entries are never removed, so an element written once
			// keeps its member here.
			AE previous = members.put(element, member);
			// Compared by identity: if createMember hands back the earlier member, it is updated,
			// not renamed.
			if (previous != null && previous != member) {
				renameMember(previous, member, container);
			} else {
				updateMember(element, container, member);
			}
		}
		return result;
	}

	/**
	 * Adds a member for the element to the container.
	 */
	protected abstract AE createMember(ME element, C container);

	/**
	 * Writes the features of the element into its member.
	 */
	protected abstract DeclarationResult buildMemberChanges(ME element, C container, AE member) throws CodeSyncException;

	/**
	 * Brings the container up to date with a member written for the first time.
	 */
	protected abstract void updateMember(ME element, C container, AE member);

	/**
	 * Puts the new member in place of the one written by an earlier sync.
	 */
	protected abstract void renameMember(AE previous, AE member, C container);
}
