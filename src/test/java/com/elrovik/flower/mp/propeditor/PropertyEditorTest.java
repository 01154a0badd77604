/*
 * Drives the Java side of the property editor as the Flex client would. It uses a
 * PropertiesEditorConnector over a BridgeConnection that only records what it sends, plus an
 * EditorContext whose selection makes the connector send the sheets list. Each test selects an
 * element, reads a sheet id from the InitializePropertiesSheetsCommand sent, and requests that
 * sheet with GetPropertySheetCommand. It reads descriptors from entry 1 of the compound reply,
 * then sends UpdateFlowerPropertyValue and TriggerUndoCommand and checks both the model and the
 * UpdatePropertyEditorCommand sent back. The adapter factory added to the domain's composed
 * factory decides which descriptors a sheet has.
 */
package com.elrovik.flower.mp.propeditor;

import static org.junit.Assert.assertEquals;

import com.elrovik.flexbridge.BridgeConnection;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.javatoflex.JavaToFlexCompoundCommand;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.eclipse.part.PropertiesEditorConnector;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ClassMetamodelItemProviderAdapterFactory;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.propeditor.command.flextojava.GetPropertySheetCommand;
import com.elrovik.flower.mp.propeditor.command.flextojava.TriggerUndoCommand;
import com.elrovik.flower.mp.propeditor.command.flextojava.UpdateFlowerPropertyValue;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeCategoryCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializePropertiesSheetsCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.UpdatePropertyEditorCommand;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.Test;

public class PropertyEditorTest {

	@Test
	public void selectedDiagramFillsTheSheetAndItsEditIsUndoneByTheClient() throws Exception {
		// The UML resource factory is registered in the global registry under the UML extension,
		// so the domain's resource for the temp file is a UML resource.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		File file = File.createTempFile("props", "." + UMLResource.FILE_EXTENSION);
		file.delete();
		EditingDomainUtil domain = new EditingDomainUtil(null, URI.createFileURI(file.getAbsolutePath()), true, false, null);
		((ComposedAdapterFactory) domain.getAdapterFactory()).addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		Model model = UMLFactory.eINSTANCE.createModel();
		domain.getResourceSet().getResources().get(0).getContents().add(model);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		// The diagram is a packaged element of the model in the domain's resource, and its edits
		// land on the domain's command stack, as the redo below confirms.
		model.getPackagedElements().add(diagram);

		// the client's bridge keeps what is sent to it
		final List<Object> sent = new ArrayList<Object>();
		EditorContext context = new EditorContext();
		// Each message the connector sends is appended to sent, and the checks read the newest one
		// with sent.get(sent.size() - 1).
		CommunicationChannel channel = new PropertiesEditorConnector(new BridgeConnection() {
			public void send(Object message) {
				sent.add(message);
			}
		}, context);
		// Setting the selection sends the sheets list right away, which is why sent.get(0) holds
		// it on the next line.
		context.setSelectedElements(Collections.singletonList(diagram));
		PropertiesSheetDescriptor sheet = ((InitializePropertiesSheetsCommand) sent.get(0)).getPropertiesSheetDescriptors().iterator().next();

		GetPropertySheetCommand getSheet = new GetPropertySheetCommand();
		getSheet.setSheetDescriptorId(sheet.getId());
		channel.executeFlexCommand(getSheet);
		List<?> sheetContent = ((JavaToFlexCompoundCommand) sent.get(sent.size() - 1)).getCommandsList();
		// The category's first descriptor holds the diagram's isShowNewElementsDialog value, as
		// the assertion below checks.
		FlowerPropertyDescriptor showDialog = ((InitializeCategoryCommand) sheetContent.get(1)).getFlowerPropertyDescriptors().iterator().next();
		assertEquals(diagram.isShowNewElementsDialog(), showDialog.getValue());

		UpdateFlowerPropertyValue update = new UpdateFlowerPropertyValue();
		update.setFlowerPropertyDescriptorId(showDialog.getId());
		// The new value is the negation of the current flag, so the test works whatever default
		// the diagram starts with.
		update.setNewValue(!diagram.isShowNewElementsDialog());
		boolean before = diagram.isShowNewElementsDialog();
		channel.executeFlexCommand(update);
		assertEquals(!before, diagram.isShowNewElementsDialog());
		// The update is answered with the same descriptor id and the new value.
		UpdatePropertyEditorCommand answer = (UpdatePropertyEditorCommand) sent.get(sent.size() - 1);
		assertEquals(showDialog.getId(), answer.getFlowerPropertyDescriptorId());
		assertEquals(!before, answer.getNewValue());

		// Undo sent from the client reverts the flag and sends the reverted value back to the
		// client.
		channel.executeFlexCommand(new TriggerUndoCommand());
		assertEquals(before, diagram.isShowNewElementsDialog());
		assertEquals(before, ((UpdatePropertyEditorCommand) sent.get(sent.size() - 1)).getNewValue());
		domain.getCommandStack().redo();
		assertEquals(!before, diagram.isShowNewElementsDialog());
	}

	/**
	 * A selected element's first sheet, as the client gets it.
	 */
	private static InitializeCategoryCommand selectAndGetSheet(Object element, EditorContext context, CommunicationChannel channel, List<Object> sent) {
		context.setSelectedElements(Collections.singletonList(element));
		GetPropertySheetCommand getSheet = new GetPropertySheetCommand();
		// The sheets list is read from the newest message, because each selection sends a fresh
		// one.
		getSheet.setSheetDescriptorId(((InitializePropertiesSheetsCommand) sent.get(sent.size() - 1)).getPropertiesSheetDescriptors().iterator().next().getId());
		channel.executeFlexCommand(getSheet);
		return (InitializeCategoryCommand) ((JavaToFlexCompoundCommand) sent.get(sent.size() - 1)).getCommandsList().get(1);
	}

	@Test
	public void classSheetAndAttributeVisibilityThroughTheClassMetamodelProvider() throws Exception {
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		File file = File.createTempFile("props", "." + UMLResource.FILE_EXTENSION);
		file.delete();
		EditingDomainUtil domain = new EditingDomainUtil(null, URI.createFileURI(file.getAbsolutePath()), true, false, null);
		((ComposedAdapterFactory) domain.getAdapterFactory()).addAdapterFactory(new ClassMetamodelItemProviderAdapterFactory());
		Model model = UMLFactory.eINSTANCE.createModel();
		domain.getResourceSet().getResources().get(0).getContents().add(model);
		org.eclipse.uml2.uml.Class type = model.createOwnedClass("C", false);
		// The attribute starts with no type and the UML default visibility PUBLIC, which is what
		// undo returns to below.
		Property attribute = type.createOwnedAttribute("a", null);

		final List<Object> sent = new ArrayList<Object>();
		EditorContext context = new EditorContext();
		CommunicationChannel channel = new PropertiesEditorConnector(new BridgeConnection() {
			public void send(Object message) {
				sent.add(message);
			}
		}, context);
		// a class's sheet has its name
		FlowerPropertyDescriptor name = selectAndGetSheet(type, context, channel, sent).getFlowerPropertyDescriptors().iterator().next();
		// With the class metamodel provider, the first descriptor of a class's sheet edits the
		// name feature and shows C.
		assertEquals(UMLPackage.Literals.NAMED_ELEMENT__NAME, name.getFeature());
		assertEquals("C", name.getValue());

		FlowerPropertyDescriptor visibility = null;
		// The visibility descriptor is found by its feature, not by its position. The loop keeps
		// the last match and leaves null when there is none.
		for (FlowerPropertyDescriptor descriptor : selectAndGetSheet(attribute, context, channel, sent).getFlowerPropertyDescriptors())
			if (descriptor.getFeature() == UMLPackage.Literals.NAMED_ELEMENT__VISIBILITY)
				visibility = descriptor;

		UpdateFlowerPropertyValue update = new UpdateFlowerPropertyValue();
		update.setFlowerPropertyDescriptorId(visibility.getId());
		// The client sends an enumeration value as its literal name, a String. The model receives
		// PRIVATE_LITERAL, and the reply carries the name again.
		update.setNewValue(VisibilityKind.PRIVATE_LITERAL.getName());
		channel.executeFlexCommand(update);
		assertEquals(VisibilityKind.PRIVATE_LITERAL, attribute.getVisibility());
		assertEquals(VisibilityKind.PRIVATE_LITERAL.getName(), ((UpdatePropertyEditorCommand) sent.get(sent.size() - 1)).getNewValue());

		channel.executeFlexCommand(new TriggerUndoCommand());
		// Undo restores PUBLIC, the visibility before the update, and the client is told the new
		// value by name.
		assertEquals(VisibilityKind.PUBLIC_LITERAL, attribute.getVisibility());
		assertEquals(VisibilityKind.PUBLIC_LITERAL.getName(), ((UpdatePropertyEditorCommand) sent.get(sent.size() - 1)).getNewValue());
	}
}
