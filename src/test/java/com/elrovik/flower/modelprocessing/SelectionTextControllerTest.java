/*
 * Checks that selecting a diagram node makes a SelectionTextController target the UML element the
 * node refers to, and that applying text stores it as that element's documentation through the
 * editing domain's command stack. The test builds an editing domain on a fresh temp path and fills
 * its first resource with a model, a nested package, a diagram and a node. It then drives the
 * controller through an anonymous subclass that records only posted messages. Selecting the node
 * again posts the stored text back, and undo on the domain's stack empties the documentation
 * again.
 */
package com.elrovik.flower.modelprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.Test;

public class SelectionTextControllerTest {

	@Test
	public void aSelectedDiagramViewShowsAndEditsTheTextOfItsModelElement() throws Exception {
		// Maps the UML file extension to the UML resource factory in the global registry, so a
		// resource for a path ending in that extension is created as a UML resource.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		File file = File.createTempFile("text", "." + UMLResource.FILE_EXTENSION);
		// createTempFile only supplies a unique path; deleting the file means no file exists at
		// that path.
		file.delete();
		EditingDomainUtil domain = new EditingDomainUtil(null, URI.createFileURI(file.getAbsolutePath()), true, false, null);
		((ComposedAdapterFactory) domain.getAdapterFactory()).addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		Model model = UMLFactory.eINSTANCE.createModel();
		// The model goes into the domain's first resource, so the controller's edit lands on this
		// domain's command stack, which the last step undoes.
		domain.getResourceSet().getResources().get(0).getContents().add(model);
		Package shapes = model.createNestedPackage("shapes");
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		model.getPackagedElements().add(diagram);
		Node node = NotationFactory.eINSTANCE.createNode();
		// The node refers to the package; the controller is expected to target this referenced
		// element, not the view itself.
		node.setRefElement(shapes);
		diagram.getPersistentChildren().add(node);

		// A one-element array lets the anonymous subclass store the last posted message, since a
		// captured local must be effectively final.
		final String[] shown = new String[1];
		SelectionTextController controller = new SelectionTextController() {
			public void setBusy(boolean busy) {
			}
			public void postValue(String value, Object contextObject) {
			}
			public void postMessage(String message) {
				shown[0] = message;
			}
		};
		controller.setSelection(new StructuredSelection(node));
		assertSame(shapes, controller.getTarget());
		controller.applyText("Shapes of the demo");
		assertEquals("Shapes of the demo", DocumentationUtil.getDocumentation(shapes));
		// Selecting the same node again makes the controller post the documentation written above,
		// which postMessage records in shown.
		controller.setSelection(new StructuredSelection(node));
		assertEquals("Shapes of the demo", shown[0]);
		// Undoing the single edit on the domain's stack reverts the documentation, which then
		// reads as an empty string.
		domain.getCommandStack().undo();
		assertEquals("", DocumentationUtil.getDocumentation(shapes));
	}
}
