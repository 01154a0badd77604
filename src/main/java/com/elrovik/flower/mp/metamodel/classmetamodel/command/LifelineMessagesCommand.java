/*
 * For a lifeline owner, collects the messages of the message occurrence specifications that cover
 * it. It appends and runs a command built from them against target, then continues the
 * superclass's owner processing. Fragments of other kinds and occurrences with no message are
 * skipped.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import com.elrovik.flower.mp.command.ViewCommandParameter;
import com.elrovik.flower.mp.command.CollectionCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;

public class LifelineMessagesCommand extends CollectionCommand{

	public LifelineMessagesCommand(EditingDomain domain, Collection<?> collection) {
		super(domain, collection);
	}

	public LifelineMessagesCommand(EditingDomain domain, ViewCommandParameter viewCommandParameter) {
		super(domain, viewCommandParameter);
	}
		
	@Override
	protected void processOwner(boolean firstRun, Object newOwner) {
		ArrayList<Message> messages = new ArrayList<Message>();
		for (Iterator iterator = ((Lifeline)newOwner).getCoveredBys().iterator(); iterator.hasNext();) {
			InteractionFragment interactionFragment = (InteractionFragment) iterator.next();
			
			if (interactionFragment instanceof MessageOccurrenceSpecification) {
				Message message = ((MessageOccurrenceSpecification)interactionFragment).getMessage();
				// There is no deduplication, so a message whose two occurrences both cover this
				// lifeline is added twice. The list can also be empty.
				if (message != null)
					messages.add(message);
			}
		}
		// The messages command runs before super.processOwner, so its effect is already in place
		// when the superclass continues.
		appendAndExecute(createCommand(target, messages));
		
		super.processOwner(firstRun, newOwner);
	}	
}
