/*
 * Creates a UML Interface or Class and its diagram node, and isInterface decides every choice.
 * createType picks the factory method. getViewType and getCommandLabel pick entries from the
 * decoded labels. configureNode adds three child nodes that all reference the node's model
 * element. Set isInterface before these hooks run.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle;
import com.elrovik.flower.mp.notation.Node;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;

public class CreateClassOrInterfaceNodeCommand extends CreateTypeNodeCommand {
	private boolean isInterface;
	public boolean getIsInterface() {
		return isInterface;
	}
	public void setIsInterface(boolean isInterface) {
		this.isInterface = isInterface;
	}
	
	@Override
	protected void configureNode(Node node) {
	    Element refObject = node.getRefElement();
        // The first child always uses labels[3]. An interface then gets labels[0] and labels[1], a
        // class labels[4] and labels[2]. The order of the add calls below fixes the order of the
        // children.
        Node n1 = createNode(labels[3], refObject);
        Node n2 = createNode(getIsInterface() ? labels[0] : labels[4], refObject);
        Node n3 = createNode(getIsInterface() ? labels[1] : labels[2], refObject);

        node.getPersistentChildren().add(n1);
		node.getPersistentChildren().add(n2);
		node.getPersistentChildren().add(n3);
	}
	
	@Override
	protected Type createType() {
		return getIsInterface() ? UMLFactory.eINSTANCE.createInterface() :
		    UMLFactory.eINSTANCE.createClass();
	}

	@Override
	protected String getCommandLabel() {
		return getIsInterface() ? MessageBundle.Messages.getString(labels[8]) : 
			MessageBundle.Messages.getString(labels[7]);
	}
	
	@Override
	protected String getViewType() {
		return getIsInterface() ? labels[5] : labels[6];
	}

	private static final String[] labels = new String[] {
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
	};

	/**
	 * Reverses the XOR masking applied to the string constants.
	 */
	private static String decode(String encoded) {
		// Same XOR decoding, with a different mask.
		final int[] mask = {84, 106, 103, 11, 15};
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ mask[i % 5]);
		}
		return new String(chars).intern();
	}

}
