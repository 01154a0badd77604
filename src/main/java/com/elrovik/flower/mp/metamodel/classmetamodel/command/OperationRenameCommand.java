/*
 * When a UML class's name is set and a boolean preference is on, this queues a SetCommand for each
 * owned operation whose name equals the class's name as read here. Each such command renames the
 * operation to the new value alongside the class. The set commands come from the operation's item
 * provider, obtained through the editing domain's adapter factory.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import com.elrovik.flower.mp.command.FeatureValueCommand;
import com.elrovik.flower.mp.preferences.PreferenceStore;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.OperationItemProvider;

public class OperationRenameCommand extends FeatureValueCommand {

	public OperationRenameCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, Command targetCommand) {
		super(domain, owner, feature, value, targetCommand);
	}

	protected boolean prepareCommands() {
		// Only a name change on a Class proceeds; other features or owners queue nothing. For
		// example, when Foo is renamed Bar, an operation named Foo gets a SetCommand to Bar, while
		// getFoo is left alone.
		if(UMLPackage.eINSTANCE.getNamedElement_Name().equals(feature) && this.owner instanceof org.eclipse.uml2.uml.Class){
			org.eclipse.uml2.uml.Class clazz = (org.eclipse.uml2.uml.Class) this.owner;
			EList<Operation> operations = clazz.getOwnedOperations();
			// The preference key is a decoded static string. With the preference off, no operation
			// is renamed.
			if(PreferenceStore.getInstance().getBoolean(string)){
				for(Iterator<Operation> iter = operations.iterator();iter.hasNext();){
					Operation operation = iter.next();
					// Requires each owned operation to have a non-null name, since equals is
					// called on it.
					if(operation.getName().equals(clazz.getName())){ // if operation is constructor
						// The adapter is cast to OperationItemProvider, so the factory must return
						// that type when asked for IItemLabelProvider. The parameter targets the
						// name feature with the class's new value.
						Command setCommand = ((OperationItemProvider) domain.getAdapterFactory().adapt(operation,IItemLabelProvider.class)).createCommand(operation,domain,SetCommand.class, new CommandParameter(operation,UMLPackage.eINSTANCE.getNamedElement_Name(),value));
						commandList.add(setCommand);
					}
				}
			}
		}
		// Returns true even when nothing was queued.
		return true;
	}
	
	// the literal is stored XOR-encoded
	private static final String string = decode("");

	/**
	 * Each character is XOR-ed with the key at position index % 5, and the result is interned.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 93;
					break;
				case 1:
					key = 113;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 29;
					break;
				default:
					key = 2;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}
