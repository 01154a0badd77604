/*
 * Each end of the edge maps to one occurrence specification of the Message behind it: the source
 * to the send event and the target to the receive event. The create methods build ReplaceCommands
 * without running them. The label key is looked up in the class-metamodel MessageBundle.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.notation.Edge;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.ReplaceCommand;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Updates the lifelines covered by the sendEvent and receiveEvent of a Message
 * when the ends of its edge change.
 * This command is based on {@link Edge_UpdateEndsCommand}
 */
public class Message_UpdateEndsCommand extends Edge_UpdateEndsCommand {

	/**
	 * Only getDefaultLabel reads this. The loop cycles five XOR keys by index % 5, so index 6 uses
	 * the same key as index 1.
	 */
	private static final String LABEL_KEY;

	static {
		// the key is stored XOR-encoded
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 49;
					break;
				case 1:
					key = 47;
					break;
				case 2:
					key = 5;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 43;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		LABEL_KEY = new String(chars).intern();
	}

	@Override
	protected String getDefaultLabel() {
		return MessageBundle.INSTANCE.getString(LABEL_KEY);
	}

	@Override
	protected Command createSourceUpdateCommand(Edge edge) {
		// This requires the edge to reference a Message whose send event is a
		// MessageOccurrenceSpecification. Any other kind of event fails the cast with a
		// ClassCastException.
		Message message = (Message) edge.getRefElement();
		MessageOccurrenceSpecification m = (MessageOccurrenceSpecification) message.getSendEvent();
		Collection newElements = new ArrayList();
		newElements.add(newSource.getRefElement());
		// The old source element is found in the event's covered list and replaced in place by the
		// new source's element. Other covered lifelines stay where they are.
		Command command =
			ReplaceCommand.create(
				editingDomain,
				m,
				UMLPackage.eINSTANCE.getInteractionFragment_Covered(),
				edge.getSource().getRefElement(),
				newElements);

		return command;
	}

	@Override
	protected Command createTargetUpdateCommand(Edge edge) {
		// The same requirement applies to the receive event, which the target end controls.
		Message message = (Message) edge.getRefElement();
		MessageOccurrenceSpecification m = (MessageOccurrenceSpecification) message.getReceiveEvent();
		Collection newElements = new ArrayList();
		newElements.add(newTarget.getRefElement());
		Command command =
			ReplaceCommand.create(
				editingDomain,
				m,
				UMLPackage.eINSTANCE.getInteractionFragment_Covered(),
				edge.getTarget().getRefElement(),
				newElements);

		return command;
	}
}
