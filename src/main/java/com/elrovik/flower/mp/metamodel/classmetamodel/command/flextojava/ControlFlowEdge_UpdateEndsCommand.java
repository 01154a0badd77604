/*
 * Supplies the model updates for reconnecting a control-flow edge. Each override wraps an EMF
 * SetCommand that points the ActivityEdge source or target of the edge's referenced element at the
 * element referenced by the new end view. Nothing changes until the returned command runs. The
 * label is looked up through MessageBundle from a decoded key.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.notation.Edge;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.UMLPackage;

public class ControlFlowEdge_UpdateEndsCommand extends Edge_UpdateEndsCommand {
	private static final String typeName = decode("");

	/**
	 * Reverses the XOR masking applied to the string constants.
	 */
	private static String decode(String encoded) {
		// Each character is XORed with mask[i % 5], so the mask repeats every five characters
		// (index 5 uses 22 again, index 7 uses 69). The result is interned.
		final int[] mask = {22, 11, 69, 25, 61};
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ mask[i % 5]);
		}
		return new String(chars).intern();
	}

	@Override
	protected String getDefaultLabel() {
		return MessageBundle.Messages.getString(typeName);
	}
	
	@Override
	protected Command createSourceUpdateCommand(Edge edge) {
		// The value set is the referenced model element of newSource, not the view. editingDomain
		// and newSource come from the superclass.
		return SetCommand.create(editingDomain, edge.getRefElement(), UMLPackage.eINSTANCE.getActivityEdge_Source(), 
			newSource.getRefElement());
	}
	
	@Override
	protected Command createTargetUpdateCommand(Edge edge) {
		return SetCommand.create(editingDomain, edge.getRefElement(), UMLPackage.eINSTANCE.getActivityEdge_Target(), 
			newTarget.getRefElement());
	}
}
