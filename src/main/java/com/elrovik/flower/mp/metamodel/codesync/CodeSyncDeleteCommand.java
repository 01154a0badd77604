package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.mp.command.DomainCommand;

/**
 * Deletes a code sync element (<code>context</code>) through the domain's delete command.
 */
public class CodeSyncDeleteCommand extends DomainCommand {

	protected Element context;

	/**
	 * context stays null when ownerElement is not a UML Element; the delete command is built
	 * either way.
	 */
	public CodeSyncDeleteCommand(EditingDomain domain, Object ownerElement) {
		super(domain, DeleteCommand.create(domain, ownerElement));
		if (ownerElement instanceof Element) {
			context = (Element) ownerElement;
		}
	}
}
