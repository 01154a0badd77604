/*
 * Puts new UML packages on a diagram. Each new element goes into a package's packagedElement
 * feature. Its container is the diagram's package for new elements, or the diagram's own container
 * when that package is unset.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;
import com.elrovik.flower.mp.viewdescriptor.NodeBoundsContext;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.UMLPackage;

public class PackageViewDescriptor extends BoundedNodeWithViewDetailsViewDescriptor {

	private static final String parentViewType = decode("");
	
	public PackageViewDescriptor(String viewType, int viewDetails, Class<? extends ElementStyleAdapter> deStyleAdapter) {
		super(viewType, viewDetails, deStyleAdapter);
	}

	public PackageViewDescriptor(String viewType, EClass elementType, int viewDetails,
			Class<? extends ElementStyleAdapter> deStyleAdapter, String defaultLabel,
			String defaultDescription) {
		super(viewType, elementType, viewDetails, deStyleAdapter, defaultLabel,
				defaultDescription);
	}

	@Override
	protected EStructuralFeature getView() {
		return UMLPackage.eINSTANCE.getPackage_PackagedElement();
	}
	
	@Override
	protected EObject createSemanticElement(NodeBoundsContext context) {
		// The context node is cast to Diagram, so this descriptor only works when the node is a
		// diagram.
		Diagram diagram = (Diagram)context.getNode();
		org.eclipse.uml2.uml.Package newElementPackage = diagram.getNewElementsPackage();
		// without a package for new elements, the diagram's container is used
		if (!SKIP_CHECKS && diagram.getNewElementsPackage() == null)
			return diagram.eContainer();
		
		if (!SKIP_CHECKS) {
			// A new-elements package whose EClass does not belong to the UML package yields null
			// instead of a container.
			if (!newElementPackage.eClass().getEPackage().equals(UMLPackage.eINSTANCE)) 
				return null;
		}
		
		// When SKIP_CHECKS is set, neither check runs, and the package is returned even if it is
		// null.
		return newElementPackage;
	}
	
	public void onRegister() {
		// parentViewType is static, so every instance registers under the same parent descriptor.
		// That descriptor must already be registered, because the lookup result is used without a
		// null check.
		ViewDescriptorRegistry.getInstance().getDescriptor(parentViewType).getNestedViewTypes().add(getViewType());
	}

	/**
	 * Decodes an obfuscated string literal.
	 */
	private static String decode(String encoded) {
		// Each character is XORed with one of five keys, chosen by its index modulo 5, and the
		// result is interned.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 100;
					break;
				case 1:
					key = 36;
					break;
				case 2:
					key = 32;
					break;
				case 3:
					key = 16;
					break;
				default:
					key = 33;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
