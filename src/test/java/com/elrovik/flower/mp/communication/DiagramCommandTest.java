package com.elrovik.flower.mp.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.flextojava.MoveResizeCommand;
import com.elrovik.flower.mp.command.javatoflex.TransferObjectsCommand;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.Test;

public class DiagramCommandTest {

	@Test
	public void clientCommandChangesTheDiagramAndTheChangedViewGoesBack() throws Exception {
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		File file = File.createTempFile("diagram", "." + UMLResource.FILE_EXTENSION);
		file.delete();
		EditingDomainUtil domain = new EditingDomainUtil(null, URI.createFileURI(file.getAbsolutePath()), true, false, null);
		((ComposedAdapterFactory) domain.getAdapterFactory()).addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		Resource resource = domain.getResourceSet().getResources().get(0);
		Model model = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(model);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		model.getPackagedElements().add(diagram);
		Node node = NotationFactory.eINSTANCE.createNode();
		Bounds bounds = NotationFactory.eINSTANCE.createBounds();
		node.setLayoutConstraint(bounds);
		diagram.getPersistentChildren().add(node);

		final List<Object> sent = new ArrayList<Object>();
		CommunicationChannel channel = new CommunicationChannel() {
			protected void dispatchCommand(Object command) {
				sent.add(command);
			}
		};
		CommunicationAdapter.getAdapter(diagram).getCommunicationChannels().add(channel);

		MoveResizeCommand command = new MoveResizeCommand();
		command.setDiagramId(EditingDomainUtil.getId(diagram));
		command.setElementId((int) EditingDomainUtil.getId(bounds));
		command.setNewX(40);
		command.setNewY(50);
		command.setNewWidth(120);
		command.setNewHeight(-1);
		channel.executeFlexCommand(command);

		assertEquals(40, bounds.getX());
		assertEquals(120, bounds.getWidth());
		assertEquals(1, sent.size());
		assertTrue(((TransferObjectsCommand) sent.get(0)).getObjectsToUpdate().contains(node));

		domain.getCommandStack().undo();
		assertEquals(0, bounds.getX());
		channel.flushCommands();
		assertEquals(2, sent.size());
	}
}
