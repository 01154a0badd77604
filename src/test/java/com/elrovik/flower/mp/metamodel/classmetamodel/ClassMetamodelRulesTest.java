/*
 * Tests that the class metamodel's commands, view descriptors and item providers change the UML
 * model and its notation diagram together, and that undo puts both back. Each test builds a small
 * UML model by hand. Most tests also place a Diagram beside the elements, either as a packaged
 * element or inside an annotation. The model is then placed in a resource set, either a plain
 * AdapterFactoryEditingDomain over the metamodel's item provider factory or an EditingDomainUtil.
 * Each test runs one command or one createView call and then checks the model elements and the
 * views that refer to them.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.mp.command.CollectionCommand;
import com.elrovik.flower.mp.command.CommandException;
import com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava.ControlFlowEdge_UpdateEndsCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava.CreateClassOrInterfaceNodeCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ClassMetamodelItemProviderAdapterFactory;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.LifelineCustomItemProvider;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.ControlFlowViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.GeneralizationViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.LifelineViewDescriptor;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;
import com.elrovik.flower.mp.viewdescriptor.NodeBoundsContext;

import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.ActivityEdge;
import org.eclipse.uml2.uml.ActivityNode;
import org.eclipse.uml2.uml.ControlFlow;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.Test;

public class ClassMetamodelRulesTest {

	/**
	 * A domain whose UML objects get the class metamodel's item providers.
	 */
	private static EditingDomain newDomain(Model model) {
		ResourceSet resourceSet = new ResourceSetImpl();
		// Registering the UML package under its namespace URI lets this resource set resolve UML
		// content without relying on a global registry.
		resourceSet.getPackageRegistry().put(UMLPackage.eNS_URI, UMLPackage.eINSTANCE);
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		// The model must sit in a resource of the set the domain is built over, so the domain's
		// commands act on its objects.
		Resource resource = resourceSet.createResource(URI.createURI("test." + UMLResource.FILE_EXTENSION));
		resource.getContents().add(model);
		// The item provider factory given here decides which label and delete behaviour the tests
		// below observe.
		return new AdapterFactoryEditingDomain(new ClassMetamodelItemProviderAdapterFactory(), new BasicCommandStack(), resourceSet);
	}

	/**
	 * A model file's domain, of the given definition.
	 */
	private static EditingDomainUtil newDomainUtil(FlowerDefinition definition, Model model) throws Exception {
		EditingDomainUtil domain = new EditingDomainUtil(definition, URI.createURI("model.uml"), true, false, null);
		domain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		// The model gets its own resource beside the one the constructor is given; one caller
		// discards the returned domain and needs only this placement.
		domain.getResourceSet().createResource(URI.createURI("classes.uml")).getContents().add(model);
		return domain;
	}

	@Test
	public void classNodeCreatesTheClassInTheDiagramPackageWithMinimumSizeAndUndoes() {
		Model model = UMLFactory.eINSTANCE.createModel();
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		model.getPackagedElements().add(diagram);
		EditingDomain domain = newDomain(model);

		// The command is configured by setters before it runs: it needs the diagram, the domain,
		// and a requested position and size.
		CreateClassOrInterfaceNodeCommand command = new CreateClassOrInterfaceNodeCommand();
		command.setDiagram(diagram);
		command.setEditingDomain(domain);
		command.setX(10);
		// The requested width of 40 is below the minimum, so the assertion further down expects
		// 100; the height of 150 is kept as given.
		command.setWidth(40);
		command.setHeight(150);
		domain.getCommandStack().execute(command);

		assertEquals(1, diagram.getPersistentChildren().size());
		Node node = diagram.getPersistentChildren().get(0);
		assertTrue(node.getRefElement() instanceof org.eclipse.uml2.uml.Class);
		// The new class is owned by the model, the package that holds the diagram.
		assertSame(model, node.getRefElement().getOwner());
		// The class node is created with three child views of its own.
		assertEquals(3, node.getPersistentChildren().size());
		Bounds bounds = (Bounds) node.getLayoutConstraint();
		assertEquals(10, bounds.getX());
		assertEquals(100, bounds.getWidth());
		assertEquals(150, bounds.getHeight());

		domain.getCommandStack().undo();
		assertTrue(diagram.getPersistentChildren().isEmpty());
		// Undo removes both the node and the class, leaving the diagram as the model's only
		// packaged element.
		assertEquals(Collections.singletonList(diagram), model.getPackagedElements());
	}

	@Test
	public void lifelineOfAnUntypedPartIsLabelledWithItsName() {
		Model model = UMLFactory.eINSTANCE.createModel();
		Interaction interaction = (Interaction) model.createPackagedElement("i", UMLPackage.eINSTANCE.getInteraction());
		Lifeline lifeline = interaction.createLifeline("a");
		// The represented part has a null type, so the label cannot come from a type and must fall
		// back to the lifeline's own name.
		lifeline.setRepresents(interaction.createOwnedAttribute("part", null));
		AdapterFactoryEditingDomain domain = (AdapterFactoryEditingDomain) newDomain(model);
		// The label is "a", the lifeline's name, and not "part", the name of the represented
		// attribute.
		assertEquals("a", ((IItemLabelProvider) domain.getAdapterFactory().adapt(lifeline, IItemLabelProvider.class)).getText(lifeline));
	}

	@Test
	public void deletingALifelineDeletesItsMessages() {
		Model model = UMLFactory.eINSTANCE.createModel();
		Interaction interaction = (Interaction) model.createPackagedElement("i", UMLPackage.eINSTANCE.getInteraction());
		Lifeline a = interaction.createLifeline("a");
		Lifeline b = interaction.createLifeline("b");
		MessageOccurrenceSpecification send = (MessageOccurrenceSpecification) interaction.createFragment("s", UMLPackage.eINSTANCE.getMessageOccurrenceSpecification());
		MessageOccurrenceSpecification receive = (MessageOccurrenceSpecification) interaction.createFragment("r", UMLPackage.eINSTANCE.getMessageOccurrenceSpecification());
		// Message a to b: the send occurrence covers a and the receive occurrence covers b.
		send.getCovereds().add(a);
		receive.getCovereds().add(b);
		Message message = interaction.createMessage("m");
		message.setSendEvent(send);
		message.setReceiveEvent(receive);
		// The links are set both ways, from each occurrence to the message and from the message to
		// each occurrence, so either side finds the other.
		send.setMessage(message);
		receive.setMessage(message);
		EditingDomain domain = newDomain(model);

		// the delete command that the lifeline's item provider gives
		domain.getCommandStack().execute(CollectionCommand.create(domain, Collections.singleton(a), null));

		assertFalse(interaction.getLifelines().contains(a));
		// Deleting lifeline a also removes message m, although m's receive end is on b, which
		// stays.
		assertTrue(interaction.getMessages().isEmpty());
		assertEquals(Collections.singletonList(b), interaction.getLifelines());
	}

	@Test
	public void reconnectingAControlFlowEdgeMovesTheFlowTargetAndUndoes() {
		Model model = UMLFactory.eINSTANCE.createModel();
		Activity activity = (Activity) model.createPackagedElement("a", UMLPackage.eINSTANCE.getActivity());
		ActivityNode n1 = activity.createNode("n1", UMLPackage.eINSTANCE.getOpaqueAction());
		ActivityNode n2 = activity.createNode("n2", UMLPackage.eINSTANCE.getOpaqueAction());
		ActivityNode n3 = activity.createNode("n3", UMLPackage.eINSTANCE.getOpaqueAction());
		// Flow f starts as n1 to n2; n3 is the spare node that the target will move to.
		ActivityEdge flow = activity.createEdge("f", UMLPackage.eINSTANCE.getControlFlow());
		flow.setSource(n1);
		flow.setTarget(n2);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		model.getPackagedElements().add(diagram);
		Node v1 = NotationFactory.eINSTANCE.createNode(), v2 = NotationFactory.eINSTANCE.createNode(), v3 = NotationFactory.eINSTANCE.createNode();
		v1.setRefElement(n1);
		v2.setRefElement(n2);
		v3.setRefElement(n3);
		diagram.getPersistentChildren().addAll(Arrays.asList(v1, v2, v3));
		Edge edge = NotationFactory.eINSTANCE.createEdge();
		edge.setRefElement(flow);
		diagram.getPersistentEdges().add(edge);
		// Edge ends are set after the edge is in the diagram, mirroring v1 to v2 for flow n1 to
		// n2.
		edge.setSource(v1);
		edge.setTarget(v2);
		EditingDomain domain = newDomain(model);

		ControlFlowEdge_UpdateEndsCommand command = new ControlFlowEdge_UpdateEndsCommand();
		command.setDiagram(diagram);
		command.setEditingDomain(domain);
		// The command takes ids from EditingDomainUtil.getId rather than object references.
		command.setEdgeId(EditingDomainUtil.getId(edge));
		command.setNewTargetId(EditingDomainUtil.getId(v3));
		domain.getCommandStack().execute(command);

		// Moving the edge's target view to v3 also moves the flow's target element to n3, while
		// both source ends are unchanged.
		assertSame(n3, flow.getTarget());
		assertSame(v3, edge.getTarget());
		assertSame(n1, flow.getSource());
		assertSame(v1, edge.getSource());
		// One undo restores both the element end and the view end.
		domain.getCommandStack().undo();
		assertSame(n2, flow.getTarget());
		assertSame(v2, edge.getTarget());
	}

	@Test
	public void generalizationEdgeCreatesTheGeneralizationAndRefusesASecondSuperclass() throws Exception {
		// This domain has a null definition; the descriptor below is built by hand, so it does not
		// come from a definition.
		EditingDomainUtil domain = new EditingDomainUtil(null, URI.createURI("model.uml"), true, false, null);
		domain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		Model model = UMLFactory.eINSTANCE.createModel();
		domain.getResourceSet().createResource(URI.createURI("classes.uml")).getContents().add(model);
		org.eclipse.uml2.uml.Class a = model.createOwnedClass("A", false);
		org.eclipse.uml2.uml.Class b = model.createOwnedClass("B", false);
		org.eclipse.uml2.uml.Class c = model.createOwnedClass("C", false);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		model.getPackagedElements().add(diagram);
		Node va = NotationFactory.eINSTANCE.createNode(), vb = NotationFactory.eINSTANCE.createNode(), vc = NotationFactory.eINSTANCE.createNode();
		va.setRefElement(a);
		vb.setRefElement(b);
		vc.setRefElement(c);
		diagram.getPersistentChildren().addAll(Arrays.asList(va, vb, vc));
		GeneralizationViewDescriptor descriptor = new GeneralizationViewDescriptor(0, ElementStyleAdapter.class);

		// createView runs with a fresh CompoundCommand, then checks the result directly on the
		// model rather than through a command stack.
		View view = descriptor.createView(new EdgeCreationContext(va, vb, diagram, null), null, new CompoundCommand());

		assertEquals(1, a.getGeneralizations().size());
		assertSame(b, a.getGeneralizations().get(0).getGeneral());
		// The returned view refers to the new generalization, A to B, and is the diagram's only
		// edge.
		assertSame(a.getGeneralizations().get(0), view.getRefElement());
		assertEquals(Collections.singletonList(view), diagram.getPersistentEdges());
		try {
			// A already has a superclass, so asking for A to C must throw CommandException before
			// a second generalization is added.
			descriptor.createView(new EdgeCreationContext(va, vc, diagram, null), null, new CompoundCommand());
			fail();
		} catch (CommandException e) {
			// The refused request leaves A with its single generalization to B.
			assertEquals(1, a.getGeneralizations().size());
		}
	}

	@Test
	public void controlFlowEdgeCreatesTheFlowInTheSourcesActivity() throws Exception {
		Model model = UMLFactory.eINSTANCE.createModel();
		Activity activity = (Activity) model.createPackagedElement("a", UMLPackage.eINSTANCE.getActivity());
		ActivityNode n1 = activity.createNode("n1", UMLPackage.eINSTANCE.getOpaqueAction());
		ActivityNode n2 = activity.createNode("n2", UMLPackage.eINSTANCE.getOpaqueAction());
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		model.getPackagedElements().add(diagram);
		Node v1 = NotationFactory.eINSTANCE.createNode(), v2 = NotationFactory.eINSTANCE.createNode();
		v1.setRefElement(n1);
		v2.setRefElement(n2);
		diagram.getPersistentChildren().addAll(Arrays.asList(v1, v2));
		// The returned domain is not used; only the model's placement in its resource set is
		// needed.
		newDomainUtil(null, model);

		// The descriptor is built by hand with null for its last three arguments.
		View edge = new ControlFlowViewDescriptor(0, ElementStyleAdapter.class, null, null, null)
				.createView(new EdgeCreationContext(v1, v2, diagram, null), null, new CompoundCommand());

		ControlFlow flow = (ControlFlow) edge.getRefElement();
		// The new control flow is added to the activity that owns n1 and n2, and is its only edge.
		assertEquals(Collections.singletonList(flow), activity.getEdges());
		assertSame(n1, flow.getSource());
		assertSame(n2, flow.getTarget());
		assertEquals(Collections.singletonList(edge), diagram.getPersistentEdges());
	}

	@Test
	public void lifelineNodeCreatesTheLifelineInTheInteractionWithTheHeightOfTheFirstLifeline() throws Exception {
		// a domain of a definition that holds the class metamodel, as the model files get
		FlowerDefinition definition = new FlowerDefinition("l", "1", "fmp");
		// The same instance serves as both a model and an adapter factory of the definition, which
		// also supplies the view descriptors used below.
		definition.getModels().add(ClassMetamodel.instance);
		definition.getAdapterFactories().add(ClassMetamodel.instance);
		Model model = UMLFactory.eINSTANCE.createModel();
		EditingDomainUtil domain = newDomainUtil(definition, model);
		Interaction interaction = (Interaction) model.createPackagedElement("i", UMLPackage.eINSTANCE.getInteraction());
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		interaction.getEAnnotations().add(annotation);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		// The diagram is stored in an annotation of the interaction rather than as a packaged
		// element, so the interaction is where the new lifeline must go.
		annotation.getContents().add(diagram);
		// The lifeline descriptor is looked up by the Lifeline EClass among the definition's view
		// descriptors.
		LifelineViewDescriptor descriptor = (LifelineViewDescriptor) definition.getViewDescriptors().get(UMLPackage.eINSTANCE.getLifeline());
		Node first = NotationFactory.eINSTANCE.createNode();
		// The existing node carries the lifeline view type and a height of 300, so it counts as
		// the first lifeline.
		first.setViewType(descriptor.getViewType());
		Bounds bounds = NotationFactory.eINSTANCE.createBounds();
		bounds.setHeight(300);
		first.setLayoutConstraint(bounds);
		diagram.getPersistentChildren().add(first);
		CompoundCommand command = new CompoundCommand();

		// The first numeric argument is the new node's x, 40, which the assertion below reads
		// back.
		Node node = (Node) descriptor.createView(new NodeBoundsContext(diagram, 40, 10, 0, 0), null, command);

		Lifeline lifeline = (Lifeline) node.getRefElement();
		assertEquals(Collections.singletonList(lifeline), interaction.getLifelines());
		// The new node copies the first lifeline's height of 300 rather than using a size of its
		// own.
		assertEquals(300, ((Bounds) node.getLayoutConstraint()).getHeight());
		assertEquals(40, ((Bounds) node.getLayoutConstraint()).getX());
		// The domain adapts lifelines to LifelineCustomItemProvider, which comes from the
		// definition's adapter factory.
		assertTrue(domain.getAdapterFactory().adapt(lifeline, IItemLabelProvider.class) instanceof LifelineCustomItemProvider);
		// Undoing the CompoundCommand that createView filled removes the lifeline from the
		// interaction.
		command.undo();
		assertTrue(interaction.getLifelines().isEmpty());
	}
}
