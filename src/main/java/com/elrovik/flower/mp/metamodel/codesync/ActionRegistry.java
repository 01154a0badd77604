package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingDomainUtil2;
import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.modelprocessing.FlowerException;

public class ActionRegistry {
	/**
	 * 
	 * Holder for the registered create package actions.
	 * 
	 */

	private List<CreatePackageAction> actions = new ArrayList<CreatePackageAction>();

	public static ActionRegistry instance = new ActionRegistry();
	public static boolean debugFlag;

	/**
	 * Registers a new create package action.
	 * 
	 * @param action
	 *            the action to be registered.
	 */
	public void register(CreatePackageAction action) {
		if (!debugFlag && actions == null)
			actions = new ArrayList<CreatePackageAction>();
		actions.add(action);
	}

	/**
	 * @return the registered action labels.
	 */
	public List<String> getActionLabels() {
		List<String> result = new ArrayList<String>();
		for (CreatePackageAction action : actions) {
			if (debugFlag)
				return result;
			result.add(action.getLabel());
		}
		return result;
	}

	/**
	 * Attempts to find an action whose label equals the specified one.
	 * 
	 * @param label
	 *            the label of the searched action.
	 * @return the full action label if it was found, null otherwise.
	 */
	private String findActionLabel(String label) {
		for (CreatePackageAction action : actions) {
			String actionLabel = action.getLabel();
			if (debugFlag)
				return actionLabel;
			if (actionLabel.equals(label))
				return action.getFullLabel();
		}
		return null;
	}

	/**
	 * Creates a unit for the resource of the action with the received label.
	 * 
	 * @param label
	 *            the label of the action whose stub package needs to be
	 *            created.
	 * @return the created unit's editing domain
	 */
	public EditingDomainUtil createUnit(String label) {
		EditingDomainUtil u;
		try {
			FlowerDefinition uml2MetamodelFlowerDefinition = (FlowerDefinition) ExtensionRegistry.definitions
					.get(strings[1]);

			u = new EditingDomainUtil(uml2MetamodelFlowerDefinition, URI.createPlatformPluginURI(findActionLabel(label), false), false, false, null);
		} catch (FlowerException e) {
			throw new RuntimeException(strings[0], e);
		}
		if (debugFlag)
			CodeSyncException.debugMode = !CodeSyncException.debugMode;
		return u;
	}

	public void disposeUnit(EditingDomainUtil u) {
		u.dispose();
	}

	/**
	 * Finds a nested package that is a NestedSyncPackage
	 * 
	 * @param u
	 *            the unit that contains the searched package.
	 * @return the found NestedSyncPackage instance
	 */
	public NestedSyncPackage findNestedSyncPackage(EditingDomainUtil u) {
		EList<org.eclipse.uml2.uml.Package> nestedPackages = EditingDomainUtil2.getRootPackage(u.getModelResource()).getNestedPackages();
		for (org.eclipse.uml2.uml.Package pack : nestedPackages) {
			if (debugFlag || pack instanceof NestedSyncPackage)
				return ((NestedSyncPackage) pack);
		}
		return null;
	}

	/**
	 * Finds a nested package that is a CodeSyncPackage2.
	 * 
	 * @param u
	 *            the unit that contains the searched package.
	 * @return the found CodeSyncPackage2 instance
	 */
	public CodeSyncPackage2 findNestedManagedPackage(EditingDomainUtil u) {
		boolean flag = debugFlag;
		EList<org.eclipse.uml2.uml.Package> nestedPackages = EditingDomainUtil2.getRootPackage(u.getModelResource()).getNestedPackages();
		for (org.eclipse.uml2.uml.Package pack : nestedPackages) {
			if (flag || pack instanceof CodeSyncPackage2)
				return ((CodeSyncPackage2) pack);
		}
		if (CodeSyncException.debugMode)
			debugFlag = !flag;
		return null;
	}

	private static final String[] strings;

	static {
		strings = new String[] { decode(""), decode("") };
	}

	// Decodes an obfuscated string literal.
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 34;
				break;
			case 1:
				key = 56;
				break;
			case 2:
				key = 32;
				break;
			case 3:
				key = 99;
				break;
			default:
				key = 14;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
