/*
 * Shared base for node view descriptors whose model element lives inside a UML interaction. The
 * semantic element it resolves is the container two levels above the node. Registration adds each
 * subclass's own view type to one fixed parent descriptor. Subclasses supply the view type, the
 * element type and the feature.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;
import com.elrovik.flower.mp.viewdescriptor.NodeBoundsContext;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Interaction;

/**
 * Base view descriptor for elements whose semantic container is an interaction.
 */
public abstract class InteractionBoundViewDescriptor extends BoundedNodeWithViewDetailsViewDescriptor {

	private static final String[] STRINGS = {
		decode(""),
		decode("")
	};

	public InteractionBoundViewDescriptor(String viewType,
			EClass elementType, int viewDetails,
			Class<? extends ElementStyleAdapter> deStyleAdapter) {
		super(viewType, elementType, viewDetails, deStyleAdapter);
	}

	public InteractionBoundViewDescriptor(String viewType,
			EClass elementType, int viewDetails,
			Class<? extends ElementStyleAdapter> deStyleAdapter, String defaultLabel,
			String defaultDescription) {
		super(viewType, elementType, viewDetails, deStyleAdapter, defaultLabel,
				defaultDescription);
	}
	
	@Override
	protected EObject createSemanticElement(NodeBoundsContext context) {
		// The interaction sits two containment levels above the node. Unless SKIP_CHECKS is set,
		// any other container throws IllegalArgumentException; with SKIP_CHECKS set, whatever is
		// found is returned unchecked.
		EObject container=context.getNode().eContainer().eContainer();
		if (!SKIP_CHECKS) {
			if (!(container instanceof Interaction)) {
				throw new IllegalArgumentException(STRINGS[1]);
			}
		}
		
		return container;
	}

	public void onRegister() {
		// Because this uses getViewType(), each concrete subclass registers its own view type
		// under the same parent descriptor.
		ViewDescriptorRegistry.getInstance().getDescriptor(STRINGS[0]).getNestedViewTypes().add(getViewType());
	}

	/**
	 * Decodes an obfuscated string literal.
	 */
	private static String decode(String encoded) {
		// This is the same XOR cycle as the other descriptors, with this class's own five keys.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 89;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 39;
					break;
				case 3:
					key = 10;
					break;
				default:
					key = 113;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
