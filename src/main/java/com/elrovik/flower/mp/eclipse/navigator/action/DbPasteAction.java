/*
 * Adapts EMF's paste action so a paste runs a PasteEObjectCommand on one selected object. The
 * constructor also sets the action's image from the workbench shared images and uses the class
 * name as the id.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.action.PasteAction;
import org.eclipse.ui.PlatformUI;

import com.elrovik.flower.mp.command.PasteEObjectCommand;

public class DbPasteAction extends PasteAction {
	private static final String IMAGE_KEY = decode(""); 

	// Strings are kept XOR-encoded with a five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles every five characters, so index 7 uses the same key as index 2.
			switch (i % 5) {
			case 0:
				key = 116;
				break;
			case 1:
				key = 47;
				break;
			case 2:
				key = 65;
				break;
			case 3:
				key = 61;
				break;
			default:
				key = 80;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning returns the canonical instance of the resulting string.
		return new String(chars).intern();
	}
	
	public DbPasteAction(){
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(IMAGE_KEY));
		setId(DbPasteAction.class.getName());
	}

	@Override
	public Command createCommand(Collection<?> selection) {
		// Only a selection of exactly one element yields a paste command, and that element is cast
		// to EObject. An empty or multi-element selection gives UnexecutableCommand, whose
		// canExecute is false.
		if (selection.size() == 1) {
			// The editing domain comes from the EMF base action and is set there before commands
			// are created.
			return new PasteEObjectCommand(this.domain, (EObject) selection.toArray()[0], null, 0);
		}
		return UnexecutableCommand.INSTANCE;
	}
}
