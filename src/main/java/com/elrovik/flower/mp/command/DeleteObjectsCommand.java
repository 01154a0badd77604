/*
 * Deletes a list of EMF objects as one undoable compound. On execute it first runs a
 * DetachObjectsCommand over the list and then EMF's standard DeleteCommand, appending both so that
 * undo reverts them in reverse order.
 */
package com.elrovik.flower.mp.command;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class DeleteObjectsCommand extends CompoundCommand {
	private EditingDomain domain;
	
	private List<EObject> objects;
	
	public static boolean bypassChecks;

	private static final String[] STRINGS;

	// string keys are XOR-decoded at class load
	static {
		String[] encoded = { "", "" };
		String[] decoded = new String[encoded.length];
		// Each character is XORed with one of five keys chosen by its position modulo 5, and the
		// result is interned.
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 12;
					break;
				case 1:
					key = 114;
					break;
				case 2:
					key = 127;
					break;
				case 3:
					key = 46;
					break;
				default:
					key = 34;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			decoded[n] = new String(chars).intern();
		}
		STRINGS = decoded;
	}

	public EditingDomain getDomain() {
		return domain;
	}

	public void setDomain(EditingDomain domain) {
		this.domain = domain;
	}

	public Collection<EObject> getObjects() {
		return objects;
	}

	public void setObjects(List<EObject> objects) {
		this.objects = objects;
	}

	public DeleteObjectsCommand(EditingDomain domain, List<EObject> objects) {
		// Label and description come from the EMF.Edit plugin's resources, looked up with the keys
		// decoded above.
		super(EMFEditPlugin.INSTANCE.getString(
STRINGS[1]), EMFEditPlugin.INSTANCE.getString(
		STRINGS[0]));
		
		this.domain = domain;
		this.objects = objects;
	}
	
	@Override
	public void execute() {
		appendAndExecute(new DetachObjectsCommand(domain, objects));
		appendAndExecute(DeleteCommand.create(domain, objects));
	}
	/**
	 * Needs a non-null, non-empty list; super.canExecute is not consulted, so the children are not
	 * prepared in advance.
	 */
	public boolean canExecute() {
		
		return objects != null && objects.size() > 0;
	}
}
