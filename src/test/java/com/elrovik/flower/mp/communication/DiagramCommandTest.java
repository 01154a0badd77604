/*
 * Tests how client commands run through a CommunicationChannel against a notation diagram held in
 * an editing domain, and which commands go back to the client. openDiagram runs before each test:
 * it builds a model with a diagram holding one node with bounds, and attaches the channel to the
 * diagram's CommunicationAdapter. The channel's dispatchCommand is overridden so that outgoing
 * commands are collected in sent rather than transmitted. Client commands address elements by ids
 * from EditingDomainUtil.getId. The tests cover move and resize, an undo invoked as an action,
 * note text, edge bendpoints, and persisting a transient child.
 */
package com.elrovik.flower.mp.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.PersistTransientViewCommand;
import com.elrovik.flower.mp.command.flextojava.EditNoteCommand;
import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand2;
import com.elrovik.flower.mp.command.flextojava.MoveResizeCommand;
import com.elrovik.flower.mp.command.flextojava.edge.Edge_AddPointCommand;
import com.elrovik.flower.mp.command.flextojava.edge.Edge_ModifyPointCommand;
import com.elrovik.flower.mp.command.flextojava.edge.Edge_RemovePointCommand;
import com.elrovik.flower.mp.command.javatoflex.TransferObjectsCommand;
import com.elrovik.flower.mp.contributions.FlowerPlatformActionsContributor;
import com.elrovik.flower.mp.contributions.UndoContribution;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.Note;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.Before;
import org.junit.Test;

public class DiagramCommandTest {

	private EditingDomainUtil domain;

	private Diagram diagram;

	private Node node;

	private Bounds bounds;

	/**
	 * Every command the channel dispatches is appended here in order; tests count the entries to
	 * see how many answers reached the client.
	 */
	private final List<Object> sent = new ArrayList<Object>();

	/**
	 * Overriding dispatchCommand keeps the outgoing commands in memory, so no real client
	 * connection is needed.
	 */
	private final CommunicationChannel channel = new CommunicationChannel() {
		protected void dispatchCommand(Object command) {
			sent.add(command);
		}
	};

	@Before
	public void openDiagram() throws Exception {
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		File file = File.createTempFile("diagram", "." + UMLResource.FILE_EXTENSION);
		file.delete();
		domain = new EditingDomainUtil(null, URI.createFileURI(file.getAbsolutePath()), true, false, null);
		((ComposedAdapterFactory) domain.getAdapterFactory()).addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		// The domain's first resource receives the model, so later edits run on this domain's
		// command stack.
		Resource resource = domain.getResourceSet().getResources().get(0);
		Model model = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(model);
		diagram = NotationFactory.eINSTANCE.createDiagram();
		model.getPackagedElements().add(diagram);
		node = NotationFactory.eINSTANCE.createNode();
		bounds = NotationFactory.eINSTANCE.createBounds();
		node.setLayoutConstraint(bounds);
		diagram.getPersistentChildren().add(node);
		// Registering the channel on this diagram's communication adapter lets the channel receive
		// the commands that this diagram's changes produce.
		CommunicationAdapter.getAdapter(diagram).getCommunicationChannels().add(channel);
	}

	/**
	 * Sends a MoveResizeCommand that addresses the bounds by their id, not the node, and sets x to
	 * the argument, y to 50 and width to 120. A height of -1 is passed and is not checked by any
	 * test.
	 */
	private void move(int x) {
		MoveResizeCommand command = new MoveResizeCommand();
		command.setDiagramId(EditingDomainUtil.getId(diagram));
		command.setElementId((int) EditingDomainUtil.getId(bounds));
		command.setNewX(x);
		command.setNewY(50);
		command.setNewWidth(120);
		command.setNewHeight(-1);
		channel.executeFlexCommand(command);
	}

	@Test
	public void clientCommandChangesTheDiagramAndTheChangedViewGoesBack() throws Exception {
		// After the move the bounds hold x 40 and width 120. Exactly one TransferObjectsCommand
		// has gone out, listing the node that owns the bounds as an object to update.
		move(40);
		assertEquals(40, bounds.getX());
		assertEquals(120, bounds.getWidth());
		assertEquals(1, sent.size());
		assertTrue(((TransferObjectsCommand) sent.get(0)).getObjectsToUpdate().contains(node));

		// Undo on the domain's stack restores x to 0. The test flushes the channel before counting
		// the second outgoing command, which brings sent to 2.
		domain.getCommandStack().undo();
		assertEquals(0, bounds.getX());
		channel.flushCommands();
		assertEquals(2, sent.size());
	}

	@Test
	public void invokedUndoActionUndoesOnTheDomainOfTheSelectedViews() throws Exception {
		// earlyStartup runs before the action is invoked; the action below is named by the class
		// name of UndoContribution.
		new FlowerPlatformActionsContributor().earlyStartup();
		move(40);
		InvokeActionCommand2 undo = new InvokeActionCommand2();
		undo.setDiagramId(EditingDomainUtil.getId(diagram));
		undo.setFlowerActionId(UndoContribution.class.getName());
		// The selected id is the node's. The undo applies to the domain of that view and reverts
		// the move to x 0, and sent reaches 2 here without any flushCommands call.
		undo.setSelectedIds(Collections.singletonList((int) EditingDomainUtil.getId(node)));
		channel.executeFlexCommand(undo);
		assertEquals(0, bounds.getX());
		assertEquals(2, sent.size());
	}

	@Test
	public void editedNoteTextIsSetAndUndone() throws Exception {
		// The note is added to the diagram directly, not through a command, so the label edit is
		// the only command the undo below reverts, leaving the text null.
		Note note = NotationFactory.eINSTANCE.createNote();
		diagram.getPersistentChildren().add(note);
		EditNoteCommand command = new EditNoteCommand();
		command.setDiagramId(EditingDomainUtil.getId(diagram));
		command.setObjectId((int) EditingDomainUtil.getId(note));
		command.setNoteLabel("to do");
		channel.executeFlexCommand(command);
		assertEquals("to do", note.getText());

		domain.getCommandStack().undo();
		assertEquals(null, note.getText());
	}

	@Test
	public void edgePointIsAddedMovedAndRemoved() throws Exception {
		Edge edge = NotationFactory.eINSTANCE.createEdge();
		// The edge starts without bendpoints, so the added point is the one at index 0.
		diagram.getPersistentEdges().add(edge);
		Edge_AddPointCommand add = new Edge_AddPointCommand();
		add.setDiagramId(EditingDomainUtil.getId(diagram));
		add.setEdgeId((int) EditingDomainUtil.getId(edge));
		add.setPointX(10);
		channel.executeFlexCommand(add);
		Location point = edge.getBendpoints().get(0);
		assertEquals(10, point.getX());

		Edge_ModifyPointCommand modify = new Edge_ModifyPointCommand();
		modify.setDiagramId(EditingDomainUtil.getId(diagram));
		// The edge id is taken back from the add command, and the point id comes from the Location
		// that the add created.
		modify.setEdgeId(add.getEdgeId());
		modify.setPointId((int) EditingDomainUtil.getId(point));
		modify.setPointX(30);
		channel.executeFlexCommand(modify);
		assertEquals(30, point.getX());

		Edge_RemovePointCommand remove = new Edge_RemovePointCommand();
		remove.setDiagramId(EditingDomainUtil.getId(diagram));
		remove.setEdgeId(add.getEdgeId());
		// Removing by the point id used for the modify leaves the edge with no bendpoints. Three
		// commands have then been sent for the three edits, with no flush.
		remove.setPointId(modify.getPointId());
		channel.executeFlexCommand(remove);
		assertTrue(edge.getBendpoints().isEmpty());
		assertEquals(3, sent.size());
	}

	@Test
	public void transientViewThatIsPersistedGoesBackAsUpdatedNotAsRemoved() throws Exception {
		// The child is flagged transient and placed among the node's transient children. sent is
		// cleared so that only the output of the persist command is examined.
		Node child = NotationFactory.eINSTANCE.createNode();
		child.setIsTransientChild(true);
		node.getTransientChildren().add(child);
		sent.clear();

		// The persist command runs straight on the domain's stack rather than through the channel,
		// and flushCommands then sends its result.
		domain.getCommandStack().execute(new PersistTransientViewCommand(domain, child));
		channel.flushCommands();

		TransferObjectsCommand transfer = (TransferObjectsCommand) sent.get(0);
		assertTrue(transfer.getObjectsToUpdate().contains(child));
		// The child goes back among the objects to update, and its id from idOf is not among the
		// ids to dispose.
		assertFalse(transfer.getObjectsIdsToDispose().contains(EditingDomainUtil.idOf(child)));
	}
}
