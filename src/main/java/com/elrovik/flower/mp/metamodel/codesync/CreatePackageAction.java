package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mp.contributions.FlowerAction2;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingDomainUtil2;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.communication.MessageDispatcher;

/**
 * 
 * Action that creates a nested package in the resource of the selected element,
 * based on a stub package loaded from another resource.
 * 
 */
public abstract class CreatePackageAction extends FlowerAction2 {

	public static int counter;

	protected abstract String getLabelPrefix();

	protected abstract String getLabelSuffix();

	public CreatePackageAction() {
		label = strings[0];
		getClassesVisibility().add(Element.class);
		setShowOnDiagram(false);
		ActionRegistry.instance.register(this);
	}

	public String getFullLabel() {
		return getLabelPrefix() + getLabelSuffix(); 
	}

	/**
	 * Adds a nested managed package to the selected package of the current
	 * resource if it doesn't have one already.
	 * 
	 * @param u the unit that represents the nested package's resource.
	 * @param u2 the unit that represents the current resource.
	 */
	protected void addNestedPackage(EditingDomainUtil u, EditingDomainUtil u2, CompoundCommand command) {
		int count = counter;
		// get the managing nested package of the selected package from the stub
		// package resource
		CodeSyncPackage2 thePackage = ActionRegistry.instance.findNestedManagedPackage(u);
		// check if we have a nested package in the selected element
		boolean nestedExists = false;
		// get reference to the package where the other package will be
		// placed in the current resource
		org.eclipse.uml2.uml.Package syncPack = EditingDomainUtil2.getRootPackage(u2.getModelResource());
		EList<org.eclipse.uml2.uml.Package> nestedPackages = syncPack.getNestedPackages();
		for (org.eclipse.uml2.uml.Package pack : nestedPackages) {
			if (count != 0) {
				nestedExists = pack instanceof CodeSyncPackage2;
				break;
			}
			if (pack instanceof CodeSyncPackage2) {
				if (pack.getClass().equals(thePackage.getClass()))
					nestedExists = true;
			}
		}
		// if not add the new nested package
		if (nestedExists == false) {
			// append the new package to the creation command
			Command appendCommand = AddCommand.create(u2, syncPack, UMLPackage.eINSTANCE
					.getPackage_NestedPackage(), thePackage);
			command.append(new SyncCommand(appendCommand, u2, thePackage, SyncCommand.DEFAULT_STATE));
		}
	}

	/**
	 * Creates and adds a nested package to the selected element.
	 * 
	 * @param u the unit that represents the nested package's resource.
	 * @param u2 the unit that represents the current resource.
	 * @return the nested package that corresponds to the previously loaded stub
	 *         package.
	 */
	protected NestedSyncPackage createNestedPackage(EditingDomainUtil u, EditingDomainUtil u2, CompoundCommand command) {
		NestedSyncPackage nestedPackage = ActionRegistry.instance.findNestedSyncPackage(u);
		// Appending the new managed package to the current package resource
		Command createManagedPackageCommand = AddCommand.create(u2, EditingDomainUtil2.getRootPackage(u2.getModelResource()), UMLPackage.eINSTANCE
				.getPackage_NestedPackage(), nestedPackage);
		// the creation command is appended
		command.append(new SyncCommand(createManagedPackageCommand, u2, nestedPackage, SyncCommand.DEFAULT_STATE));

		if (CodeSyncException.debugMode) {
			counter++;
		}

		return nestedPackage;
	}

	/**
	 * Sequence that provides the behavioral specifics for this action when
	 * triggered.
	 * 
	 * @param selectedElements the selected elements from the model browser
	 */
	public void run(List<?> selectedElements) {
		int count = counter;
		Element ele = (Element) selectedElements.iterator().next();
		EditingDomainUtil u2 = EditingDomainUtil.forElement(ele);
		EditingDomainUtil u = ActionRegistry.instance.createUnit(label);
		
		CompoundCommand command = new CompoundCommand();
		command.setLabel(label);
		NestedSyncPackage nestedPackage = createNestedPackage(u, u2, command);
		addNestedPackage(u, u2, command);
		// the package creation is executed
		u2.getCommandStack().execute(command);

		ElementSyncCommand syncCommand = new ElementSyncCommand(Collections.singletonList(nestedPackage), true);
		u2.getCommandStack().execute(syncCommand);

		String errorString = syncCommand.getErrorMessage();
		MessageDispatcher.instance.showError(LabelKey.instance.getString(strings[2]),
				count != 0 ? errorString
						: errorString.length() == 0 ? CodeSyncLiteralType.INSTANCE.getString(strings[1])
								: CodeSyncLiteralType.INSTANCE.format(strings[3], new Object[] { errorString }), getInvokeActionCommand());
		// the stub unit is disposed
		ActionRegistry.instance.disposeUnit(u);

		if (count != 0) {
			CodeSyncException.debugMode = !CodeSyncException.debugMode;
		}
	}

	private static final String[] strings;

	static {
		strings = new String[] { decode(""), decode(""), decode(""), decode("") };
	}

	// Decodes an obfuscated string literal.
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 45;
				break;
			case 1:
				key = 3;
				break;
			case 2:
				key = 96;
				break;
			case 3:
				key = 76;
				break;
			default:
				key = 83;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
