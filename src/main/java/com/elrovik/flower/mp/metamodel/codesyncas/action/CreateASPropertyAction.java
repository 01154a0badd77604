/*
 * Adds a PropertyNode under the selected element and then edits it. The constructor sets the
 * check-box style, label and description from string table entries 2, 1 and 0. It shows the action
 * only for ConfigurableItem within the codesyncas metamodel. getElement builds the node, and
 * getReference returns the owned-attribute feature of StructuredClassifier as the target.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.modelprocessing.AddElementAndEditAction;
import com.elrovik.flower.modelprocessing.ElementCreator;
import com.elrovik.flower.mp.metamodel.codesyncas.ConfigurableItem;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.FlowerSharedAction;
import com.elrovik.flower.mp.metamodel.codesyncas.PropertyNode;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

public class CreateASPropertyAction extends AddElementAndEditAction
{
	private static final String[] strings;

	static
	{
		strings = new String[] { decode(""), decode(""), decode("") };
	}

	// Reverses the XOR obfuscation applied to the string literals
	private static String decode(String encoded)
	{
		// The keys cycle by index modulo 5; index 9 gives 9 % 5 = 4 and falls to the default key
		// 60.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 86;
					break;
				case 1:
					key = 40;
					break;
				case 2:
					key = 109;
					break;
				case 3:
					key = 98;
					break;
				default:
					key = 60;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public CreateASPropertyAction()
	{
		checkBoxStyle=FlowerSharedAction.INSTANCE.getString(strings[2]);
		label=FlowerSharedAction.INSTANCE.getString(strings[1]);
		description=strings[0];
		
		setStrictTypeIdCheck(true);
		getClassesVisibility().add(ConfigurableItem.class);
		getSupportMetamodels().add(com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsMetamodel.INSTANCE);
		
	}
	protected Element getElement() {
		// The cast relies on ElementCreator returning an instance of the requested PropertyNode
		// class.
		PropertyNode propertyNode=(PropertyNode)ElementCreator.createElement(CodeSyncAsFactory.eINSTANCE,
				CodeSyncAsPackage.eINSTANCE.getPropertyNode(), selectedElement);
		
		
		// Every new property is set private before it is returned.
		propertyNode.setVisibility(VisibilityKind.PRIVATE_LITERAL);
		
		return propertyNode;
	}
	@Override
	protected EReference getReference(EObject selectedEObject) {
		return UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute();
	}

}
