/*
 * Handles an Association.memberEnd change by gathering the owner of each affected end. It builds a
 * RelationshipEndsCommand from them and leaves it in relationshipCommand. Unlike the member-end
 * variant, it reads affectedObjects instead of a passed collection and supplies no removed ends.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import com.elrovik.flower.mp.command.FeatureCollectionCommand;
import com.elrovik.flower.mp.command.RelationshipEndsCommand;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

public class AssociationOwnerCommand extends FeatureCollectionCommand{

	public AssociationOwnerCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, 
			Collection<?> collection, Command targetCommand) {
		super(domain, owner, feature, collection, targetCommand);
	}

	@Override
	protected void prepareCommand(){
		if (!UMLPackage.eINSTANCE.getAssociation_MemberEnd().equals(feature))
			return;
		// More than two affected ends throws a RuntimeException naming the feature and the owner,
		// so the array below holds at most two slots.
		if (affectedObjects.size() > 2)
			throw new RuntimeException(strings[0] + feature + strings[1] + owner);
		
		Element[] widgetElements = new Element[affectedObjects.size()];
		
		int count = 0;
		// Slots are filled in the iteration order of affectedObjects. One affected end gives a
		// one-slot array.
		for (Iterator iterator = affectedObjects.iterator(); iterator.hasNext();)
			widgetElements[count++] = ((Element)iterator.next()).getOwner();
		
		// Null is passed for the removed ends, where the member-end variant passes the owners of
		// the previous ends.
		relationshipCommand = new RelationshipEndsCommand(domain, (Association) owner, widgetElements, null);
	}
	
	// the literals are stored XOR-encoded
	private static final String[] strings = new String[] {decode(""), decode("")};

	/**
	 * The key is picked by index % 5, and each character is XOR-ed with it before interning.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 53;
					break;
				case 1:
					key = 76;
					break;
				case 2:
					key = 14;
					break;
				case 3:
					key = 32;
					break;
				default:
					key = 54;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}
