/*
 * Drives the class diagram client's commands through a communication channel whose outgoing
 * replies are captured in a list instead of being sent. A class-level setup registers, once, a
 * definition that holds the class metamodel. Before each test, a fresh editing domain over a new
 * temp file path gets a model holding a diagram, and the channel is attached to the diagram's
 * communication adapter. Each test fills a client command with ids from EditingDomainUtil, runs it
 * with executeFlexCommand, and checks the model, the diagram's views and the first reply sent
 * back. Several tests then undo on the domain's stack to check that the change was recorded.
 */
package com.elrovik.flower.mp.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingUmlResourceFactory;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.mp.command.flextojava.AddElementsToDiagramCommand;
import com.elrovik.flower.mp.command.flextojava.AddOverridableMethodsCommand;
import com.elrovik.flower.mp.command.flextojava.CreateNodeCommand;
import com.elrovik.flower.mp.command.flextojava.GSMethodParameters;
import com.elrovik.flower.mp.command.flextojava.GSPropertyParameters;
import com.elrovik.flower.mp.command.flextojava.GenerateGSMethodCommand;
import com.elrovik.flower.mp.command.javatoflex.InvokeFlexCallbackCommand;
import com.elrovik.flower.mp.command.javatoflex.JavaToFlexCompoundCommand;
import com.elrovik.flower.mp.command.javatoflex.SetBasicRectangularLayoutCommand;
import com.elrovik.flower.mp.command.javatoflex.StartInplaceEditorCommand;
import com.elrovik.flower.mp.diagram.dialog.command.CreatePackageHierarchyCommand;
import com.elrovik.flower.mp.eclipse.command.flextojava.RequestRelationsDataCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodel;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Commands of the class diagram's client on a model file of a definition that holds the class metamodel.
 */
public class ClassDiagramCommandTest {

	/**
	 * Static because the BeforeClass method registers it once for every test of the class.
	 */
	private static final FlowerDefinition definition = new FlowerDefinition("classes", "1", "flower");

	private EditingDomainUtil domain;

	private Model model;

	private Diagram diagram;

	/**
	 * JUnit makes a new instance for each test, so this list starts empty each time; the tests
	 * read index 0, so each one expects at least one reply.
	 */
	private final List<Object> sent = new ArrayList<Object>();

	/**
	 * Overriding dispatchCommand keeps each outgoing command in memory, so tests inspect replies
	 * without a client on the other end.
	 */
	private final CommunicationChannel channel = new CommunicationChannel() {
		protected void dispatchCommand(Object command) {
			sent.add(command);
		}
	};

	@BeforeClass
	public static void registerDefinition() {
		// The metamodel is added as both a model and an adapter factory before registration, so
		// the registered definition includes it.
		definition.getModels().add(ClassMetamodel.instance);
		definition.getAdapterFactories().add(ClassMetamodel.instance);
		EditingUmlResourceFactory.register(definition);
	}

	@Before
	public void openDiagram() throws Exception {
		// Creating and then deleting the temp file yields a unique path with no file on it for the
		// domain to start from.
		File file = File.createTempFile("classes", ".flower");
		file.delete();
		domain = new EditingDomainUtil(definition, URI.createFileURI(file.getAbsolutePath()), true, false, null);
		model = UMLFactory.eINSTANCE.createModel();
		// The domain is expected to have made a resource at index 0 for the file URI; placing the
		// model there gives its elements XMI ids that the commands can look up.
		domain.getResourceSet().getResources().get(0).getContents().add(model);
		diagram = NotationFactory.eINSTANCE.createDiagram();
		model.getPackagedElements().add(diagram);
		// Attaching the channel to the diagram's adapter is what routes the commands' replies into
		// sent.
		CommunicationAdapter.getAdapter(diagram).getCommunicationChannels().add(channel);
	}

	private List<?> sentCommands() {
		// Assumes the first reply is a compound command and returns the commands inside it, in
		// order.
		return ((JavaToFlexCompoundCommand) sent.get(0)).getCommandsList();
	}

	@Test
	public void existingElementIsAddedToTheDiagramAndLaidOut() {
		org.eclipse.uml2.uml.Package existing = model.createNestedPackage("existing");
		AddElementsToDiagramCommand command = new AddElementsToDiagramCommand();
		command.setDiagramId(EditingDomainUtil.getId(diagram));
		// The element is identified by its XMI id, read from the resource that holds the model.
		command.setAssociatedXmiIds(Collections.singletonList(((XMIResource) model.eResource()).getID(existing)));
		channel.executeFlexCommand(command);
		assertSame(existing, ((View) diagram.getPersistentChildren().get(0)).getRefElement());
		// A layout command is expected as the first command inside the first reply.
		assertTrue(sentCommands().get(0) instanceof SetBasicRectangularLayoutCommand);
	}

	/**
	 * The package asked for is made beside the unnamed diagram and a class of the same name.
	 */
	@Test
	public void packageHierarchyIsMadeBesideOtherElements() {
		// A class named p sits beside the diagram, so creating package p must not clash with it.
		model.createOwnedClass("p", false);
		CreatePackageHierarchyCommand command = new CreatePackageHierarchyCommand();
		// The id is narrowed to int for setParentId.
		command.setParentId((int) EditingDomainUtil.getId(model));
		command.setPackageName("p");
		// The reply is expected to carry this callback id; 7 is only a value to match.
		command.setCallbackId(7);
		channel.executeFlexCommand(command);
		// getNestedPackage looks among nested packages only, so the class with the same name is
		// not returned.
		org.eclipse.uml2.uml.Package created = model.getNestedPackage("p");
		InvokeFlexCallbackCommand callback = (InvokeFlexCallbackCommand) sent.get(0);
		// The callback's result is expected to be the object id of the package just made.
		assertEquals((int) EditingDomainUtil.getObjectId(created), callback.getResult());
	}

	@Test
	public void newNodeCreatesItsPackageAndStartsNamingIt() {
		CreateNodeCommand command = new CreateNodeCommand();
		command.setDiagramId(EditingDomainUtil.getId(diagram));
		command.setParentId((int) EditingDomainUtil.getId(diagram));
		// With an empty view type, the asserts expect the new node to stand for a new package.
		command.setViewType("");
		command.setWidth(100);
		command.setHeight(80);
		channel.executeFlexCommand(command);
		org.eclipse.uml2.uml.Package created = model.getNestedPackages().get(0);
		assertSame(created, ((View) diagram.getPersistentChildren().get(0)).getRefElement());
		// After creating the node, the first reply is expected to start the in-place editor so the
		// user can name it.
		assertTrue(sentCommands().get(0) instanceof StartInplaceEditorCommand);

		// One undo is expected to remove the package the command created.
		domain.getCommandStack().undo();
		assertTrue(model.getNestedPackages().isEmpty());
	}

	@Test
	public void getterAndSetterAreAddedToTheClassOfTheProperty() {
		org.eclipse.uml2.uml.Class owner = model.createOwnedClass("Shape", false);
		// The property has no type; the test expects the method names to come from its name alone,
		// so size gives getSize, then setSize, in that order.
		Property property = owner.createOwnedAttribute("size", null);
		GSPropertyParameters parameters = new GSPropertyParameters();
		parameters.setPropertyId(EditingDomainUtil.getId(property));
		parameters.setCreateGetter(true);
		parameters.setCreateSetter(true);
		GenerateGSMethodCommand command = new GenerateGSMethodCommand();
		command.setDiagramId(EditingDomainUtil.getId(diagram));
		// Default method preferences are used.
		command.setGsPreferences(new GSMethodParameters());
		command.setGsMethods(Collections.singletonList(parameters));
		channel.executeFlexCommand(command);
		assertEquals("getSize", owner.getOwnedOperations().get(0).getName());
		assertEquals("setSize", owner.getOwnedOperations().get(1).getName());

		// One undo is expected to remove both generated operations, so they form one command on
		// the stack.
		domain.getCommandStack().undo();
		assertTrue(owner.getOwnedOperations().isEmpty());
	}

	@Test
	public void overriddenMethodIsAddedToTheSubclass() {
		// The second argument makes Shape abstract; Circle then gets a generalization to it, so
		// draw is inherited and can be overridden.
		org.eclipse.uml2.uml.Class shape = model.createOwnedClass("Shape", true);
		org.eclipse.uml2.uml.Operation draw = shape.createOwnedOperation("draw", null, null);
		org.eclipse.uml2.uml.Class circle = model.createOwnedClass("Circle", false);
		circle.createGeneralization(shape);
		AddOverridableMethodsCommand command = new AddOverridableMethodsCommand();
		command.setDiagramId(EditingDomainUtil.getId(diagram));
		command.setParentId((int) EditingDomainUtil.getId(circle));
		// The list holds the single id of draw.
		command.setMethodsToOverrideIds(Collections.singletonList((int) EditingDomainUtil.getId(draw)));
		channel.executeFlexCommand(command);
		assertEquals("draw", circle.getOwnedOperations().get(0).getName());
		// The new operation in Circle is expected to name draw as the operation it redefines.
		assertSame(draw, circle.getOwnedOperations().get(0).getRedefinedOperations().get(0));

		domain.getCommandStack().undo();
		// One undo is expected to take the override away.
		assertTrue(circle.getOwnedOperations().isEmpty());
	}

	@Test
	public void relationsAskedForAnElementRatherThanAViewAreAnswered() {
		org.eclipse.uml2.uml.Class shape = model.createOwnedClass("Shape", false);
		RequestRelationsDataCommand command = new RequestRelationsDataCommand();
		command.setDiagramId(EditingDomainUtil.getId(diagram));
		// The selected id is the class itself, not a view of it on the diagram.
		command.setSelectedObjectId(EditingDomainUtil.getId(shape));
		command.setcallbackId(7);
		channel.executeFlexCommand(command);
		// The reply is expected to echo the callback id 7 given above.
		assertEquals(7, ((InvokeFlexCallbackCommand) sent.get(0)).getCallbackId());
	}
}
