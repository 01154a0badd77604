/*
 * Checks the text the client's in-place editor receives for a node: a node referring to a class or
 * interface gets that element's name. createModel registers a FlowerDefinition that carries
 * ClassMetamodel as both model and adapter factory for the "flowerie" extension. It then opens an
 * editing domain on a fresh temp path with that extension and puts a UML model in its first
 * resource. inplaceEditorText wraps the element in a new diagram node, sends a
 * GetInplaceEditorTextCommand through a channel that collects outgoing commands, and reads the
 * result of the first InvokeFlexCallbackCommand sent back.
 */
package com.elrovik.flower.mp.communication;

import static org.junit.Assert.assertEquals;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingUmlResourceFactory;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.mp.command.flextojava.ied.GetInplaceEditorTextCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodel;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.Before;
import org.junit.Test;

/**
 * The in-place editor of the class and interface nodes of the class diagram's client.
 */
public class InplaceEditorCommandTest {

	/**
	 * Holds what the channel dispatches, in order; each test calls the helper once, so the answer
	 * is the first entry.
	 */
	private final List<Object> sent = new ArrayList<Object>();

	/**
	 * dispatchCommand is overridden to collect answers instead of sending them to a client.
	 */
	private final CommunicationChannel channel = new CommunicationChannel() {
		protected void dispatchCommand(Object command) {
			sent.add(command);
		}
	};

	@Test
	public void classNodeGetsTheNameOfItsClass() throws Exception {
		assertEquals("Shape", inplaceEditorText(model.createOwnedClass("Shape", false)));
	}

	@Test
	public void interfaceNodeGetsTheNameOfItsInterface() throws Exception {
		assertEquals("Drawable", inplaceEditorText(model.createOwnedInterface("Drawable")));
	}

	/**
	 * Assigned anew by createModel before each test; the tests declared above read it through the
	 * helper.
	 */
	private Model model;

	@Before
	public void createModel() throws Exception {
		FlowerDefinition definition = new FlowerDefinition("ied", "1", "flowerie");
		definition.getModels().add(ClassMetamodel.instance);
		definition.getAdapterFactories().add(ClassMetamodel.instance);
		EditingUmlResourceFactory.register(definition);
		// The suffix matches the extension given to the definition, so the domain's resource for
		// this path uses the registered definition.
		File file = File.createTempFile("ied", ".flowerie");
		file.delete();
		EditingDomainUtil domain = new EditingDomainUtil(definition, URI.createFileURI(file.getAbsolutePath()), true, false, null);
		model = UMLFactory.eINSTANCE.createModel();
		domain.getResourceSet().getResources().get(0).getContents().add(model);
	}

	/**
	 * The text the client's in-place editor gets for a node of the element.
	 */
	private Object inplaceEditorText(Element element) {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		model.getPackagedElements().add(diagram);
		Node node = NotationFactory.eINSTANCE.createNode();
		// The node refers to the element whose name the editor text must show.
		node.setRefElement(element);
		diagram.getPersistentChildren().add(node);

		GetInplaceEditorTextCommand command = new GetInplaceEditorTextCommand();
		// Only the node's id, cast to int, is set; the command carries no diagram id.
		command.setElementId((int) EditingDomainUtil.getId(node));
		channel.executeFlexCommand(command);
		// The answer is read back as the result of the callback command, not from the request
		// itself.
		return ((InvokeFlexCallbackCommand) sent.get(0)).getResult();
	}
}
