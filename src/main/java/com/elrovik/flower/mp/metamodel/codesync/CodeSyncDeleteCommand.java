package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.mp.command.DocumentationCommand;
import com.elrovik.flower.mp.command.DomainCommand;

/**
 * The command that the code sync item providers give for a {@link DocumentationCommand} on a code sync element
 * (<code>context</code>): as for any other element, it wraps no command, so it is never prepared and leaves the
 * element as it is.
 */
public class CodeSyncDeleteCommand extends DomainCommand {

	protected Element context;

	public CodeSyncDeleteCommand(EditingDomain domain, Object ownerElement) {
		super(domain, null);
		if (ownerElement instanceof Element) {
			context = (Element) ownerElement;
		}
	}
}
