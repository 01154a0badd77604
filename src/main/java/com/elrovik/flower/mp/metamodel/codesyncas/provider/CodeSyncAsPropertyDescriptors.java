/*
 * Static helpers that each add one FlowerPropertyDescriptor to the caller's collection for a model
 * object. Each helper first casts the object to the interface whose flag or name it shows. Display
 * labels come from a table of seven strings built at class load and localized through
 * FlowerSharedAction. Each label is paired with the EMF feature that the descriptor edits.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.provider;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.SyncableFlagged;
import com.elrovik.flower.mp.metamodel.codesyncas.FlowerSharedAction;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncParameterElement;
import com.elrovik.flower.mp.metamodel.codesyncas.ConfigurableItem;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

public class CodeSyncAsPropertyDescriptors {	
	private final static String labels[];

	// the labels are stored XOR-encoded
	static {
		String[] encoded = { "", "", "", "", "", "", "" };
		char[] key = { 81, 41, 92, 47, 81 };
		labels = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] cs = encoded[n].toCharArray();
			// Each character is XORed with the key at its position mod 5, so characters 0 and 5 of
			// a string share the first key.
			for (int i = 0; i < cs.length; i++)
				cs[i] = (char) (cs[i] ^ key[i % 5]);
			labels[n] = new String(cs).intern();
		}
	}

	public static void addFeatureDescriptor(
			Collection<FlowerPropertyDescriptor> result, EObject object) {
		ConfigurableItem co = (ConfigurableItem) object;
			
		result.add(new FlowerPropertyDescriptor(
				FlowerSharedAction.INSTANCE.localize(labels[3]),
				co.isEnabled(), 
				labels[2], true,
				CodeSyncAsPackage.eINSTANCE.getConfigurableItem_Enabled()));
	}
	
	public static void addPropertyDescriptor(
			Collection<FlowerPropertyDescriptor> result, EObject object) {
		SyncableFlagged so = (SyncableFlagged) object;

		// UML Property objects get the label at index 5, and every other flagged object gets the
		// label at index 4.
		String editableLabel = labels[(so instanceof Property) ? 
				5 : 4];
		
		result.add(new FlowerPropertyDescriptor(
				FlowerSharedAction.INSTANCE.localize(editableLabel), 
				so.isMarked(), 
				labels[2], CodeSyncPackage.eINSTANCE.getSyncableFlagged_Marked()));
	}
	
	public static void addOperationDescriptor(
			Collection<FlowerPropertyDescriptor> result, EObject object) {
		ConfigurableItem co = (ConfigurableItem) object;

		// No descriptor is added while debugging or when the item is disabled, and the collection
		// is left unchanged.
		if (CodeSyncASEditPlugin.debug || 
				!co.isEnabled())
			return;
		
		// The descriptor edits the UML NamedElement name feature and starts from the item's
		// current name.
		result.add(new FlowerPropertyDescriptor(
				FlowerSharedAction.INSTANCE.localize(labels[1]), 
				co.getName(), 
				labels[0],
				UMLPackage.eINSTANCE.getNamedElement_Name()));
	}

	public static void addParameterDescriptor(
			Collection<FlowerPropertyDescriptor> result, EObject object) {
		// Objects that are not a CodeSyncParameterElement make this cast throw ClassCastException.
		CodeSyncParameterElement so = (CodeSyncParameterElement) object;

		result.add(new FlowerPropertyDescriptor(
				FlowerSharedAction.INSTANCE.localize(labels[6]), 
				so.isFlagged(), 
				labels[2],
				CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flagged()));
	}
}
