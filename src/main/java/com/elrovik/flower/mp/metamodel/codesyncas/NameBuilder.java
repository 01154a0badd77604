package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;

import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

/**
 * Reads the name by which the sources know a model element: the name of a type, or for a
 * generalization or interface realization the name of the type it refers to (resolved by the scope
 * once all the sources are read).
 */
public class NameBuilder {

	protected SyncSettings settings;

	private IdentifierBuilder identifierBuilder;

	public NameBuilder(SyncSettings settings, IdentifierBuilder identifierBuilder) {
		this.settings = settings;
		this.identifierBuilder = identifierBuilder;
	}

	public void build(Element element, String name) {
		String identifier = identifierBuilder.build(name);
		// A relationship has no name of its own, so the identifier goes to the scope to resolve
		// later. Example: "flash.events.Event" refers to "Event". Any other element must be a
		// NamedElement.
		if (element instanceof DirectedRelationship) {
			settings.getScope().refer(element, identifier);
		} else {
			((NamedElement) element).setName(identifier);
		}
	}
}
