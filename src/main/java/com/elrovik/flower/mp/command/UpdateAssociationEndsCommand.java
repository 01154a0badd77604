package com.elrovik.flower.mp.command;

import java.util.List;

import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Sets the types of the two ends of an association, then refreshes the elements at its ends (the new types
 * and the old ones) as {@link RelationshipEndsCommand} does.
 */
public class UpdateAssociationEndsCommand extends RelationshipEndsCommand {

	protected Association association;
	protected Type[] types;

	public UpdateAssociationEndsCommand(EditingDomain domain, Association association, Type firstEndType, Type secondEndType) {
		super(domain, association, new Type[] { firstEndType, secondEndType }, endTypes(association));
		this.association = association;
		this.types = new Type[] { firstEndType, secondEndType };
	}

	private static Type[] endTypes(Association association) {
		List<Property> ends = association.getMemberEnds();
		Type[] types = new Type[2];
		for (int i = 0; i < types.length && i < ends.size(); i++) {
			types[i] = ends.get(i).getType();
		}
		return types;
	}

	@Override
	public void execute() {
		List<Property> ends = association.getMemberEnds();
		for (int i = 0; i < types.length && i < ends.size(); i++) {
			appendAndExecute(new SetCommand(domain, ends.get(i), UMLPackage.Literals.TYPED_ELEMENT__TYPE, types[i]));
		}
		super.execute();
	}
}
