/*
 * Base for commands that change one feature of one EMF object. The constructor hands the domain,
 * the wrapped command and a shared label and description to DomainCommand, then records the
 * object, feature and affected objects for subclasses to use.
 */
package com.elrovik.flower.mp.command;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.domain.EditingDomain;

public abstract class AbstractEObjectFeatureCommand extends DomainCommand {

	protected EObject eObject;
	protected EStructuralFeature feature;
	
	protected Collection<?> affectedObjects;
	
	/**
	 * The label and description are each looked up once, at class load, in the EMF.Edit plugin's
	 * resource strings, using the key that unscramble produces.
	 */
	protected static final String label = EMFEditPlugin.INSTANCE.getString(unscramble("")); //$NON-NLS-1$
	protected static final String description = EMFEditPlugin.INSTANCE.getString(unscramble("")); //$NON-NLS-1$
	
	public AbstractEObjectFeatureCommand (EditingDomain domain, EObject eObject, EStructuralFeature feature, Collection<?> affectedObjects, Command command) {
		super (domain, command, label, description);
		this.eObject = eObject;
		this.feature = feature;
		this.affectedObjects = affectedObjects;
	}
	
	/**
	 * Decodes a string that is stored XOR-scrambled.
	 */
	private static String unscramble (String scrambled) {
		char[] chars = scrambled.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key repeats every five characters. For example, index 7 gives 7 % 5 = 2, so that
			// character is XORed with 18.
			switch (i % 5) {
			case 0: key = 8; break;
			case 1: key = 22; break;
			case 2: key = 18; break;
			case 3: key = 51; break;
			default: key = 2; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
