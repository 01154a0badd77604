/*
 * Places UML lifelines in an interaction diagram. The model element is a new Lifeline stored in
 * the interaction's lifeline feature. New bounds copy the height of the first existing view of the
 * same type, so the lifelines share one height.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.viewdescriptor.NamedElementLabelAdapter;

import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * View descriptor for UML lifelines.
 */
public class LifelineViewDescriptor extends InteractionBoundViewDescriptor {
	private static final String typeName = decode("");
	private static final int DEFAULT_WIDTH = 2;

	public LifelineViewDescriptor(int viewDetails, String defaultLabel) {
		super(typeName, UMLPackage.eINSTANCE.getLifeline(), viewDetails, NamedElementLabelAdapter.class);
		this.label = defaultLabel;
	}

	@Override
	protected EStructuralFeature getView() {
		return UMLPackage.eINSTANCE.getInteraction_Lifeline();
	}

	@Override
	public Element createModelElement() {
		return UMLFactory.eINSTANCE.createLifeline();
	}
	
	@Override
	protected Bounds createBounds(int defaultX, int defaultY, int defaultWidth, int defaultHeight, Object params) {
		// params must be the interaction's Diagram; any other type fails this cast.
		Diagram interactionDiagram = (Diagram)params;

		//Takes the height of the first child view of the same view type.
		for(Iterator i=interactionDiagram.getPersistentChildren().iterator(); i.hasNext(); ) {
			Node iFrag = (Node)i.next();
			if(iFrag.getViewType().equals(viewType)) {
				// Children are cast to Node and their layout constraint to Bounds, so every child
				// must be a Node and the first match must have Bounds. With no match, the caller's
				// defaultHeight is kept. For example, if the first lifeline is 300 high, the new
				// one gets height 300 whatever height was passed in.
				defaultHeight = ((Bounds)iFrag.getLayoutConstraint()).getHeight();
				break;
			}
		}
		
		// The super implementation receives null as params, so the diagram is not passed further.
		return super.createBounds(defaultX, DEFAULT_WIDTH, defaultWidth, defaultHeight, null);
	}

	/**
	 * Decodes an obfuscated string literal.
	 */
	private static String decode(String encoded) {
		// Each character is XORed with a cyclic key chosen by its index modulo 5, and the result
		// is interned.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 77;
					break;
				case 1:
					key = 127;
					break;
				case 2:
					key = 2;
					break;
				case 3:
					key = 46;
					break;
				default:
					key = 80;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
