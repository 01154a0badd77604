/*
 * Builds a diagram for a UML model with one class and edits it only through EMF commands gathered
 * in one CompoundCommand. It checks the edits, undo and redo, then saves the model and reloads it
 * in a fresh resource set to see every reference and value come back. The diagram is a packaged
 * element of the model, so it is saved in the model's own file.
 */
package com.elrovik.flower.mp.notation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrovik.flower.mp.viewdescriptor.StyleFactory;

import java.io.File;
import java.util.Arrays;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.Test;

public class NotationModelTest {

	/**
	 * Registers the UML package by namespace URI and the UML factory by file extension on this set
	 * only, so the saving set and the loading set are configured alike.
	 */
	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getPackageRegistry().put(UMLPackage.eNS_URI, UMLPackage.eINSTANCE);
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		return resourceSet;
	}

	@Test
	public void diagramEditedThroughCommandsIsSavedWithTheModelAndLoadedBack() throws Exception {
		ResourceSet resourceSet = newResourceSet();
		File file = File.createTempFile("notation", "." + UMLResource.FILE_EXTENSION);
		file.deleteOnExit();
		Resource resource = resourceSet.createResource(URI.createFileURI(file.getAbsolutePath()));
		Model model = UMLFactory.eINSTANCE.createModel();
		org.eclipse.uml2.uml.Class clazz = model.createOwnedClass("A", false);
		resource.getContents().add(model);
		// AddCommand.create and SetCommand.create ask the domain, which asks the owner's item
		// provider. The reflective factory supplies one for any EObject, notation objects
		// included.
		EditingDomain domain = new AdapterFactoryEditingDomain(new ReflectiveItemProviderAdapterFactory(), new BasicCommandStack(), resourceSet);

		NotationFactory factory = NotationFactory.eINSTANCE;
		NotationPackage notation = NotationPackage.eINSTANCE;
		Diagram diagram = factory.createDiagram();
		diagram.setName("d");
		Node node = factory.createNode();
		// The class reference and the bounds are set directly, outside any command, so undo leaves
		// them in place.
		node.setRefElement(clazz);
		Bounds bounds = factory.createBounds();
		node.setLayoutConstraint(bounds);
		Note note = factory.createNote();
		Edge edge = factory.createEdge();
		// findStyle below is given a probe with the same first two arguments and a different
		// value, and it still returns this style, so the match does not depend on the value.
		Style style = StyleFactory.createStyle("bold", "class", Boolean.TRUE);

		// All edits go into one compound command, so one undo reverts them all and one redo
		// reapplies them all.
		CompoundCommand command = new CompoundCommand();
		command.append(AddCommand.create(domain, model, UMLPackage.Literals.PACKAGE__PACKAGED_ELEMENT, diagram));
		// One AddCommand with a list adds both views in order, node first and note second, which
		// is the order the reload reads them by index.
		command.append(AddCommand.create(domain, diagram, notation.getView_PersistentChildren(), Arrays.asList(node, note)));
		command.append(SetCommand.create(domain, note, notation.getNote_Text(), "remember"));
		command.append(AddCommand.create(domain, diagram, notation.getDiagram_PersistentEdges(), edge));
		command.append(SetCommand.create(domain, edge, notation.getEdge_Source(), node));
		command.append(SetCommand.create(domain, edge, notation.getEdge_Target(), note));
		command.append(AddCommand.create(domain, node, notation.getView_Styles(), style));
		command.append(SetCommand.create(domain, bounds, notation.getBounds_Width(), 120));
		domain.getCommandStack().execute(command);

		// Adding the node to persistentChildren makes the diagram its owner.
		assertSame(diagram, node.getOwner());
		assertEquals(Arrays.asList(edge), node.getSourceEdges());
		assertEquals(Arrays.asList(edge), note.getTargetEdges());
		assertSame(style, StyleFactory.findStyle(StyleFactory.createStyle("bold", "class", Boolean.FALSE), node));
		// After one undo the diagram is out of the model, the edge is off the node and the note
		// has no text.
		domain.getCommandStack().undo();
		assertFalse(model.getPackagedElements().contains(diagram));
		assertTrue(node.getSourceEdges().isEmpty());
		assertNull(note.getText());
		// Redo happens before the save, so the file holds the edited state.
		domain.getCommandStack().redo();
		resource.save(null);

		// NotationPackage is in the global package registry, which a new resource set falls back
		// on to resolve the notation namespace while loading.
		assertSame(EPackage.Registry.INSTANCE.getEPackage(NotationPackage.eNS_URI), notation);
		// A fresh resource set is used, so every object checked below is a loaded copy and not one
		// of the objects edited above.
		Resource loaded = newResourceSet().getResource(resource.getURI(), true);
		Model loadedModel = (Model) loaded.getContents().get(0);
		Diagram loadedDiagram = (Diagram) loadedModel.getPackagedElement("d");
		Node loadedNode = loadedDiagram.getPersistentChildren().get(0);
		Note loadedNote = (Note) loadedDiagram.getPersistentChildren().get(1);
		Edge loadedEdge = loadedDiagram.getPersistentEdges().get(0);
		// The node's reference is resolved to the class in the reloaded model.
		assertSame(loadedModel.getOwnedType("A"), loadedNode.getRefElement());
		assertEquals(120, ((Bounds) loadedNode.getLayoutConstraint()).getWidth());
		assertEquals("remember", loadedNote.getText());
		assertSame(loadedNode, loadedEdge.getSource());
		assertSame(loadedNote, loadedEdge.getTarget());
		assertEquals(Arrays.asList(loadedEdge), loadedNode.getSourceEdges());
		// The style's value comes back from the file as Boolean TRUE.
		assertEquals(Boolean.TRUE, loadedNode.getStyles().get(0).getWrappedValue());
	}
}
