/*
 * createView builds a notation Edge for a model element and sets its source and target through set
 * commands in the diagram's editing domain. onRegister nests this view type under another
 * descriptor, and createStyleDescriptors declares its style descriptor. Labels are kept by
 * NamedElementLabelAdapter.
 */
package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

/**
 * When doing a creation in the model editing domain, this class will be
 * responsible for the creation of the corresponding view (<code>Edge</code>)
 * in the notation editing domain.
 */
public class EdgeViewDescriptor extends ConnectorViewDescriptor {
	public static final String viewType = decode("");

	private static final String[] strings = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	/**
	 * Per-character XOR with a key that repeats every five positions; applying it twice returns
	 * the input.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 52;
					break;
				case 1:
					key = 67;
					break;
				case 2:
					key = 21;
					break;
				case 3:
					key = 84;
					break;
				default:
					key = 4;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public EdgeViewDescriptor() {
		super(viewType, 9, NamedElementLabelAdapter.class);
		// The display label is looked up through LabelKey using the last string constant.
		label = LabelKey.instance.getLabel(strings[4]);
	}

	@Override
	public View createView(Object context, Element edge, CompoundCommand command) {
		EdgeCreationContext eCtx = (EdgeCreationContext) context;
		EditingDomainUtil domainDiag = EditingDomainUtil.getForDiagram(eCtx.getDiagram());
		// The edge is created and configured directly; only the source and target assignments
		// below are recorded in the command.
		Edge edgeView = NotationFactory.eINSTANCE.createEdge();
		edgeView.setViewType(viewType);
		// the edge view refers to its model element, or to itself when none is given; NamedElementLabelAdapter gives
		// the latter an empty label
		edgeView.setRefElement(edge == null ? edgeView : edge);
		edgeView.setViewDetails(new LabelViewDetails());

		// appendAndExecute runs each set immediately and adds it to the compound, so undoing the
		// compound reverts both ends together; source is set before target. This method does not
		// add the edge to any container.
		command.appendAndExecute(SetCommand.create(domainDiag, edgeView, NotationPackage.eINSTANCE.getEdge_Source(), eCtx.getSource()));
		command.appendAndExecute(SetCommand.create(domainDiag, edgeView, NotationPackage.eINSTANCE.getEdge_Target(), eCtx.getTarget()));

		return edgeView;
	}

	@Override
	public void onRegister() {
		// Requires the descriptor under that type to be registered already, since getDescriptor
		// returns null for an unknown type.
		ViewDescriptorRegistry.getInstance().getDescriptor(strings[3]).getNestedViewTypes().add(getViewType());
	}

	@Override
	public void createStyleDescriptors() {
		addStyleDescriptors(new StyleDescriptorBuilder()
			.withViewType(descriptorViewType)
			.withName(strings[2])
			.withGroup(strings[1])
			.withGroup(strings[0])
			.build()
		);
	}
}
