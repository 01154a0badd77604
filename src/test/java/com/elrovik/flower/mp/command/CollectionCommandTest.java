/*
 * Checks that commands run through an EMF editing domain's basic command stack change a UML model
 * as expected and that one undo restores the model. The first test deletes a class in two ways and
 * checks the reference to it and its containment before and after undo. The second changes an
 * association's end types with UpdateAssociationEndsCommand and checks that undo brings back the
 * end types recorded beforehand. Each test builds its own domain and model, so no state passes
 * between them.
 */
package com.elrovik.flower.mp.command;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.Test;

public class CollectionCommandTest {

	@Test
	public void deletingAClassUnsetsTheReferencesToItOrOnlyThoseWhenDetaching() {
		// The reflective item provider factory lets the domain create commands for UML objects
		// that have no generated item providers.
		EditingDomain domain = new AdapterFactoryEditingDomain(new ReflectiveItemProviderAdapterFactory(), new BasicCommandStack());
		ResourceSet resourceSet = domain.getResourceSet();
		// With the UML resource factory registered for its extension, createResource on the memory
		// URI makes a UML resource; the resource is never saved.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		Resource resource = resourceSet.createResource(URI.createURI("memory:/m." + UMLResource.FILE_EXTENSION));
		Model model = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(model);
		org.eclipse.uml2.uml.Class used = model.createOwnedClass("A", false);
		org.eclipse.uml2.uml.Class user = model.createOwnedClass("B", false);
		Property property = user.createOwnedAttribute("a", used);

		// The Boolean.TRUE form is expected to detach: the asserts that follow check that the
		// property loses its type while the class stays owned by the model.
		Command detach = CollectionCommand.create(domain, Collections.singleton(used), Boolean.TRUE);
		domain.getCommandStack().execute(detach);
		assertNull(property.getType());
		assertSame(model, used.getOwner());
		// Undo is expected to give the property its type back.
		domain.getCommandStack().undo();
		assertSame(used, property.getType());

		// The constructor form is expected to go further than detaching: the property loses its
		// type and the model no longer holds the class.
		domain.getCommandStack().execute(new CollectionCommand(domain, Collections.singleton(used)));
		assertNull(property.getType());
		assertFalse(model.getPackagedElements().contains(used));
		// One undo has to restore both the containment and the reference, so the deletion lands on
		// the stack as a single undoable command.
		domain.getCommandStack().undo();
		assertTrue(model.getPackagedElements().contains(used));
		assertSame(used, property.getType());
	}

	/**
	 * The code sync changes the types of an association's ends with {@link UpdateAssociationEndsCommand}; undo takes
	 * them back.
	 */
	@Test
	public void associationEndTypesComeBackOnUndo() {
		// The model is in no resource here; the command only needs the domain's command stack.
		EditingDomain domain = new AdapterFactoryEditingDomain(new ReflectiveItemProviderAdapterFactory(), new BasicCommandStack());
		Model model = UMLFactory.eINSTANCE.createModel();
		org.eclipse.uml2.uml.Class a = model.createOwnedClass("A", false);
		org.eclipse.uml2.uml.Class b = model.createOwnedClass("B", false);
		Association association = a.createAssociation(true, AggregationKind.NONE_LITERAL, "b", 0, 1, b, true, AggregationKind.NONE_LITERAL, "a", 0, 1);
		// The original end types are recorded before any change, so the undo checks do not depend
		// on which member end got which class.
		Type[] types = { association.getMemberEnds().get(0).getType(), association.getMemberEnds().get(1).getType() };

		// Both new end types are a, so the second end points to a after execution whatever its
		// type was before; the constructor reads the old end types before this runs.
		domain.getCommandStack().execute(new UpdateAssociationEndsCommand(domain, association, a, a));
		assertSame(a, association.getMemberEnds().get(1).getType());
		// One undo must restore both ends, because the two SetCommands and the refresh ran as one
		// command on the stack.
		domain.getCommandStack().undo();
		assertSame(types[0], association.getMemberEnds().get(0).getType());
		assertSame(types[1], association.getMemberEnds().get(1).getType());
	}
}
