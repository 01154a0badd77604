/*
 * Describes a diagram node view for code-sync elements: it registers one nested view type and
 * builds a two-level notation node for an element. createView makes a parent Node of this
 * descriptor's view type, placed by the bounds in a NodeBoundsContext, holding one persistent
 * child Node of the nested type. Both nodes reference the same model element, and the type names
 * come from the decoded constants the constructor and methods share.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.BaseViewDescriptor;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.NodeBoundsContext;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.uml2.uml.Element;

public class NodeViewDescriptor extends BaseViewDescriptor {

	public NodeViewDescriptor(int priority) {
		// lookupStrings is static, so it is initialized when the class loads, before this
		// constructor reads it, even though it is declared below.
		super(lookupStrings[0], CodeSyncAsPackage.eINSTANCE.getCodeSyncAsElement(),
				priority);
	}

	public void createNestedViewTypes() {
		// Registers the same type name that createView gives the child node, declaring it as
		// nested within this view.
		getNestedViewTypes().add(lookupStrings[1]);
	}

	public View createView(Object constraint, Element refElement,
			CompoundCommand childrenCommand) {
		// The constraint must be a NodeBoundsContext; anything else throws ClassCastException.
		NodeBoundsContext ctx = (NodeBoundsContext) constraint;
		// Despite its name, outerNode is the child; it gets the nested type and no layout
		// constraint of its own.
		Node outerNode = NotationFactory.eINSTANCE.createNode();
		outerNode.setViewType(lookupStrings[1]);
		outerNode.setRefElement(refElement);
		// Bounds are built from the context's position and size, so a context of x 10, y 20, width
		// 100, height 50 gives those four values.
		Bounds bounds = createBounds(ctx.getX(), ctx.getY(), ctx
				.getWidth(), ctx.getHeight(), null);
		Node result = NotationFactory.eINSTANCE.createNode();
		result.setViewType(viewType);
		result.setRefElement(refElement);
		// The child is attached before the bounds are set, and only the returned parent carries
		// them.
		result.getPersistentChildren().add(outerNode);
		result.setLayoutConstraint(bounds);
		return result;
	}

	private static final String[] lookupStrings = { decode(""), decode("") };

	// Decodes a string constant stored XOR-encoded with a five-value rolling key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Each character's key is picked by its index mod 5: index 6 gives 1 and key 99.
			switch (i % 5) {
			case 0:
				key = 71;
				break;
			case 1:
				key = 99;
				break;
			case 2:
				key = 120;
				break;
			case 3:
				key = 91;
				break;
			default:
				key = 97;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
