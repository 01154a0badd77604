/*
 * Adds a CodeSyncAsTemplate element to the annotations of the selected object through
 * AddElementAndEditAction. The constructor reads the string table in the order 2, 0, 1 for the
 * check-box style, label and description. It limits visibility to four codesyncas types and
 * support to the codesyncas metamodel. getElement supplies the new element, and getReference
 * supplies the feature it goes into.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.modelprocessing.AddElementAndEditAction;
import com.elrovik.flower.modelprocessing.ElementCreator;
import com.elrovik.flower.mp.metamodel.codesyncas.ConfigurableItem;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncParameterElement;
import com.elrovik.flower.mp.metamodel.codesyncas.FlowerSharedAction;
import com.elrovik.flower.mp.metamodel.codesyncas.NamedSyncElement;
import com.elrovik.flower.mp.metamodel.codesyncas.PropertyNode;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.Element;

import unnamed.BaseTree;

public class CreateASAnnotationAction extends AddElementAndEditAction
{
	private static final String[] strings;

	static
	{
		strings = new String[] { decode(""), decode(""), decode("") };
	}

	// Reverses the XOR obfuscation applied to the string literals
	private static String decode(String encoded)
	{
		// This uses the same position-cycled XOR as the other actions, but with its own keys:
		// index 3 uses key 35, and so does index 8, since 8 % 5 = 3.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 59;
					break;
				case 1:
					key = 106;
					break;
				case 2:
					key = 3;
					break;
				case 3:
					key = 35;
					break;
				default:
					key = 77;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public CreateASAnnotationAction()
	{
		boolean testMode=CodeSyncASBaseAction.testMode;
		checkBoxStyle=FlowerSharedAction.INSTANCE.getString(strings[2]);
		label=FlowerSharedAction.INSTANCE.getString(strings[0]);
		description=strings[1];
		
		setStrictTypeIdCheck(true);
		getClassesVisibility().add(ConfigurableItem.class);
		getClassesVisibility().add(NamedSyncElement.class);
		getClassesVisibility().add(CodeSyncParameterElement.class);
		getClassesVisibility().add(PropertyNode.class);
		
		getSupportMetamodels().add(com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsMetamodel.INSTANCE);
		
		// Each construction while CodeSyncASBaseAction.testMode is true flips BaseTree.enabled, so
		// two constructions in test mode return it to its starting value.
		if (testMode)BaseTree.enabled=!BaseTree.enabled;


	}
	protected Element getElement(){
		return ElementCreator.createElement(CodeSyncAsFactory.eINSTANCE,
			CodeSyncAsPackage.eINSTANCE.getCodeSyncAsTemplate(), selectedElement);
	}
	/**
	 * The feature is always EModelElement's annotations list, whatever object is selected.
	 */
	@Override
	protected EReference getReference(EObject selectedEObject) {
		return EcorePackage.eINSTANCE.getEModelElement_EAnnotations();
	}

}
