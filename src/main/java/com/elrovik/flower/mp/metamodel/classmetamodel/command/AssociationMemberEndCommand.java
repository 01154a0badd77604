/*
 * Turns an edit of an association's member-end list into a relationship-ends update. Only when the
 * edited feature is Association.memberEnd does it collect the owner of each incoming end and of
 * each existing end. It hands both arrays to a RelationshipEndsCommand, stored in
 * relationshipCommand. Any other feature leaves that field untouched here.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command;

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

public class AssociationMemberEndCommand extends IndexedCollectionCommand{

	public AssociationMemberEndCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, 
			Collection<?> collection, int sidx, Command targetCommand) {
		super(domain, owner, feature, collection, sidx, targetCommand);
	}

	@Override
	protected void prepareCommand(Collection<?> collection) {
		if (!UMLPackage.eINSTANCE.getAssociation_MemberEnd().equals(feature))
			return;
		// More than two existing ends aborts with a RuntimeException that names the feature and
		// the owner.
		if (existingElements.size() > 2)
			throw new RuntimeException(strings[1] + feature + strings[0] + owner);

		Element[] widgetElements = new Element[collection.size()];
		Element[] widgetsRemoved = new Element[existingElements.size()];
		
		int count = 0;
		// The new collection drives the loop, and the existing ends are walked in step while they
		// last. If there are more existing ends than new ones, the trailing widgetsRemoved slots
		// stay null. For example, 1 new end and 2 existing ones give widgetsRemoved [ownerA,
		// null].
		for (Iterator iterator = collection.iterator(), iterator2 = existingElements.iterator(); iterator.hasNext(); count++) {
			widgetElements[count] = ((Element)iterator.next()).getOwner();
			if (iterator2.hasNext())
				widgetsRemoved[count] = ((Element)iterator2.next()).getOwner();
		}
		
		// The owner is cast to Association, so this path requires the owner to be one.
		relationshipCommand = new RelationshipEndsCommand(domain, (Association) owner, widgetElements, widgetsRemoved);
	}
	
	// the literals are stored XOR-encoded
	private static final String[] strings = new String[] {decode(""), decode("")};

	/**
	 * Each character is XOR-ed with the key at position index % 5, and the result is interned.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 84;
					break;
				case 1:
					key = 66;
					break;
				case 2:
					key = 28;
					break;
				case 3:
					key = 27;
					break;
				default:
					key = 124;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}
