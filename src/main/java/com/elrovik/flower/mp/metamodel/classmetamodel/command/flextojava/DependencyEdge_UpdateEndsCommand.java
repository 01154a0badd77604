/*
 * Rewires the Dependency behind an edge when the edge's ends move. The old source's element in the
 * client list, and the old target's element in the supplier list, are each replaced by the new
 * end's element. Both swaps are ReplaceCommands handed back to the inherited update flow.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.notation.Edge;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.ReplaceCommand;
import org.eclipse.uml2.uml.UMLPackage;

public class DependencyEdge_UpdateEndsCommand extends Edge_UpdateEndsCommand {

	private static final String LABEL_KEY;

	static {
		// the key is stored XOR-encoded
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 64;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 88;
					break;
				case 3:
					key = 83;
					break;
				default:
					key = 9;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		LABEL_KEY = new String(chars).intern();
	}

	/**
	 * This needs edge.getRefElement() to be the Dependency and newSource to be set. The current
	 * source element is swapped in place, so any other clients keep their positions.
	 */
	@Override
	protected Command createSourceUpdateCommand(Edge edge) {
		Collection newElements = new ArrayList();
		newElements.add(newSource.getRefElement());
		Command command =
			ReplaceCommand.create(
				editingDomain,
				edge.getRefElement(),
				UMLPackage.eINSTANCE.getDependency_Client(),
				edge.getSource().getRefElement(),
				newElements);
		return command;
	}

	/**
	 * This mirrors the source case on the supplier list, using newTarget and the edge's current
	 * target element.
	 */
	@Override
	protected Command createTargetUpdateCommand(Edge edge) {
		Collection newElements = new ArrayList();
		newElements.add(newTarget.getRefElement());
		Command command = ReplaceCommand.create(
				editingDomain,
				edge.getRefElement(),
				UMLPackage.eINSTANCE.getDependency_Supplier(),
				edge.getTarget().getRefElement(),
				newElements);
		return command;
	}

	/**
	 * The label text comes from LabelKey, not from the class-metamodel MessageBundle.
	 */
	@Override
	protected String getDefaultLabel() {
		return LabelKey.INSTANCE.getString(LABEL_KEY);
	}

}
