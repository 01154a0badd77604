/*
 * Resolves a difference by marking its left code-sync element as no longer present in the source.
 * It sets the element's source flag to false, clears the flag on its container when that container
 * is also a code-sync element, and detaches the difference's group. super.execute runs first,
 * which refreshes the differences when the manager is active.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.ElementFlagCommand;

import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

public class RemoveElementCommand extends DiffCommand{
	private static final String labelKey;

	// decodes the stored label key
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 49;
				break;
			case 1:
				key = 42;
				break;
			case 2:
				key = 105;
				break;
			case 3:
				key = 99;
				break;
			default:
				key = 46;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labelKey = new String(chars).intern();
	}
	
	public RemoveElementCommand(DiffElement difference){
		super(difference);
		setLabel(CodesyncResources.instance.getString(labelKey));
	}
	
	@Override
	public void execute(){
		super.execute();
		
		// The casts assume the left element is a CodeSyncElement and its container is a UML
		// Element; otherwise a ClassCastException is thrown.
		CodeSyncElement diffElement = (CodeSyncElement) difference.getLeftElement();
		Element diffOwner = (Element) diffElement.eContainer();
		
		appendAndExecute(new SetCommand(domain, diffElement, CodeSyncPackage.eINSTANCE.getCodeSyncElement_Source(), false));
		
		if (diffOwner instanceof CodeSyncElement) {
			appendAndExecute(new ElementFlagCommand((CodeSyncElement)diffOwner, false));
		}
		// The difference itself is not removed; only its containing group, cast to DiffGroup, is
		// passed to DetachGroupCommand.
		appendAndExecute(new DetachGroupCommand(domain, (DiffGroup) difference.eContainer()));
		
	}
	
	

}
