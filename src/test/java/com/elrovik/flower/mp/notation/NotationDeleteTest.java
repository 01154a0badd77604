/*
 * Builds a diagram of two nodes joined by one edge in an EditingDomainUtil's model resource. It
 * then runs a DeleteCommand on the source node through the domain's command stack, and checks
 * nodes, edges and the target's edge list after the delete and after undo.
 */
package com.elrovik.flower.mp.notation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.junit.Test;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingUmlResourceFactory;
import com.elrovik.flower.modelprocessing.FlowerDefinition;

/**
 * A delete request on a view goes, through the editing domain's composed adapter factory,
 * to the notation item providers, whose command deletes the edges of the view with it; undo brings all back.
 */
public class NotationDeleteTest {

	@Test
	public void deletingANodeDeletesItsEdges() throws Exception {
		FlowerDefinition definition = new FlowerDefinition("Flower", "1.0", "fmp");
		EditingUmlResourceFactory.register(definition);
		// Only the unique name is used; the file is deleted so the domain starts with nothing at
		// that path.
		File file = File.createTempFile("delete", ".fmp");
		file.delete();
		EditingDomainUtil domain = new EditingDomainUtil(definition, URI.createFileURI(file.getAbsolutePath()), true, true, null);

		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		Node node = NotationFactory.eINSTANCE.createNode();
		Node other = NotationFactory.eINSTANCE.createNode();
		Edge edge = NotationFactory.eINSTANCE.createEdge();
		diagram.getPersistentChildren().addAll(Arrays.asList(node, other));
		diagram.getPersistentEdges().add(edge);
		edge.setSource(node);
		// The target end is what other.getTargetEdges reflects, which is checked after delete and
		// after undo.
		edge.setTarget(other);
		domain.getModelResource().getContents().add(diagram);

		// The domain builds the command for the node. It removes the node and the edge attached to
		// it, and leaves the other node.
		domain.getCommandStack().execute(DeleteCommand.create(domain, node));

		assertEquals(Arrays.asList(other), diagram.getPersistentChildren());
		assertTrue(diagram.getPersistentEdges().isEmpty());
		assertTrue(other.getTargetEdges().isEmpty());

		// A single undo restores node, edge and back reference, so the edge removal was part of
		// the same command.
		domain.getCommandStack().undo();

		assertEquals(Arrays.asList(node, other), diagram.getPersistentChildren());
		assertEquals(Arrays.asList(edge), diagram.getPersistentEdges());
		assertEquals(Arrays.asList(edge), other.getTargetEdges());
	}
}
