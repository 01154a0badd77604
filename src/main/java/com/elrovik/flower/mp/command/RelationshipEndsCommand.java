package com.elrovik.flower.mp.command;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Relationship;

/**
 * Refreshes the elements at the ends of a relationship whose ends change (the new ends and the removed ones),
 * as {@link RelationshipCommand} does for the elements of a deleted relationship.
 */
public class RelationshipEndsCommand extends CompoundCommand {

	protected EditingDomain domain;

	protected Element[][] ends;

	public RelationshipEndsCommand(EditingDomain domain, Relationship relationship, Element[] newEnds, Element[] removedEnds) {
		this.domain = domain;
		// Row 0 holds the new ends and row 1 the removed ones; either row may be null.
		this.ends = new Element[][] {newEnds, removedEnds};
	}

	public RelationshipEndsCommand(EditingDomain domain, Relationship relationship, Element oldEnd, Element newEnd) {
		this(domain, relationship, new Element[] {newEnd}, new Element[] {oldEnd});
	}

	@Override
	protected boolean prepare() {
		// Always true, because the commands are created and appended only during execute.
		return true;
	}

	@Override
	public void execute() {
		for (Element[] elements : ends) {
			if (elements == null)
				continue;
			for (Element element : elements) {
				// Null ends are skipped, as are ends for which no documentation command is made.
				Command c = element == null ? null : DocumentationCommand.createCommand(domain, element);
				if (c != null)
					appendAndExecute(c);
			}
		}
	}
}
