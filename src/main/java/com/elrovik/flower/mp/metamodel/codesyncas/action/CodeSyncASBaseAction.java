/*
 * Configures a package-owned-type action for the codesyncas metamodel and makes it create
 * ConfigurableItem elements under the selection. The static block fills the string table before
 * any instance exists. The instance initializer then uses that table for the check-box style and
 * the label, both looked up through FlowerSharedAction, and for the raw description. It adds
 * SyncElementMarker and AdapterSwitchBase to the visibility list without clearing it. The public
 * testMode flag is read by CreateASAnnotationAction.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.modelprocessing.ElementCreator;
import com.elrovik.flower.mp.metamodel.codesync.action.PackageOwnedTypeAction;
import com.elrovik.flower.mp.metamodel.codesyncas.AdapterSwitchBase;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.FlowerSharedAction;
import com.elrovik.flower.mp.metamodel.codesyncas.SyncElementMarker;

import org.eclipse.uml2.uml.Element;

public class CodeSyncASBaseAction extends PackageOwnedTypeAction {
	public static boolean testMode=false;
	private static final String[] strings;

	static {
		strings = new String[] { decode(""), decode(""), decode("") };
	}

	// Reverses the XOR obfuscation applied to the string literals
	private static String decode(String encoded) {
		// Each character is XORed with a key chosen by its index modulo 5, so the keys repeat
		// every five characters; index 7 gives 7 % 5 = 2 and key 76. Interning lets equal results
		// share one instance.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 20;
					break;
				case 1:
					key = 92;
					break;
				case 2:
					key = 76;
					break;
				case 3:
					key = 5;
					break;
				default:
					key = 12;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	{
		checkBoxStyle=FlowerSharedAction.INSTANCE.getString(strings[0]);
		label=FlowerSharedAction.INSTANCE.getString(strings[1]);
		description=strings[2];
		
		setStrictTypeIdCheck(true);
		getClassesVisibility().add(SyncElementMarker.class);
		getClassesVisibility().add(AdapterSwitchBase.class);
		getSupportMetamodels().add(com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsMetamodel.INSTANCE);
		

	}
	protected Element getElement(){
		return ElementCreator.createElement(CodeSyncAsFactory.eINSTANCE,
			CodeSyncAsPackage.eINSTANCE.getConfigurableItem(), selectedElement);
	}
}
