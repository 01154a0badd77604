/*
 * Opens a model file through AdapterFactoryRegistry and checks the resulting item. The test first
 * writes a package with a class "Shape" under a temp directory mapped as platform project
 * "project", and registers a FlowerDefinition for "fmp" built with FlowerAdapterFactory. A dynamic
 * proxy then stands in for the IFile. The test checks that the item is cached per file, that an
 * ADD notification reaches a listener added earlier, and that the loaded class reports the item as
 * its editing domain and gets a label and an image. Finally it executes a rename on the item's
 * stack and undoes it, expecting DIRTY_TRUE and then DIRTY_FALSE.
 */
package com.elrovik.flower.mp.eclipse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.Test;

import com.elrovik.flower.modelprocessing.DirtyState;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingUmlResourceFactory;
import com.elrovik.flower.modelprocessing.FlowerAdapterFactory;
import com.elrovik.flower.modelprocessing.FlowerDefinition;

/**
 * A model file of the workspace is opened in its editing domain through the
 * registry, its elements give labels and icons through the adapter factories;
 * The dirty state follows the command stack.
 */
public class AdapterFactoryRegistryTest {

	@Test
	public void opensModelFileInItsEditingDomain() throws Exception {
		File project = Files.createTempDirectory("project").toFile();
		// Maps the platform project name to the temp directory, so platform:/resource/project/...
		// URIs resolve to files inside it.
		EcorePlugin.getPlatformResourceMap().put("project", URI.createFileURI(project.getAbsolutePath() + "/"));
		FlowerDefinition definition = new FlowerDefinition("Flower", "1.0", "fmp");
		definition.getAdapterFactories().add(FlowerAdapterFactory::new);
		// Registers the definition under its "fmp" extension, the extension of the model file
		// written below.
		EditingUmlResourceFactory.register(definition);

		// A separate ResourceSetImpl writes the file, so the registry has to load the model from
		// disk rather than share this resource.
		Resource written = new ResourceSetImpl().createResource(URI.createPlatformResourceURI("/project/m.fmp", true));
		Package root = UMLFactory.eINSTANCE.createPackage();
		root.setName("structural");
		root.createOwnedClass("Shape", false);
		written.getContents().add(root);
		written.save(null);

		// The proxy answers only path, extension, name and read-only queries, and returns null for
		// any other method. hashCode and equals go by identity, so the proxy can key a map such as
		// itemsByFile.
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getFullPath": return new Path("/project/m.fmp");
			case "getFileExtension": return "fmp";
			case "getName": return "m.fmp";
			case "isReadOnly": return false;
			case "hashCode": return System.identityHashCode(proxy);
			case "equals": return proxy == args[0];
			default: return null;
			}
		});
		List<Notification> notifications = new ArrayList<Notification>();
		// The listener is added before the file is opened, so the ADD notification that opening
		// produces is captured.
		AdapterFactoryRegistry.INSTANCE.addListener(notifications::add);

		AdaptableItem item = AdapterFactoryRegistry.INSTANCE.get(file);

		// The item is cached in the static itemsByFile map under the same proxy.
		assertSame(item, AdapterFactoryRegistry.itemsByFile.get(file));
		assertEquals(Notification.ADD, notifications.get(0).getEventType());
		Package loaded = (Package) item.getAdaptedObject().get(0);
		org.eclipse.uml2.uml.Class shape = (org.eclipse.uml2.uml.Class) loaded.getOwnedType("Shape");
		// The item itself serves as the editing domain of elements in the loaded model.
		assertSame(item, EditingDomainUtil.getEditingDomain(shape));
		IItemLabelProvider labels = (IItemLabelProvider) item.getAdapterFactory().adapt(shape, IItemLabelProvider.class);
		assertTrue(labels.getText(shape).contains("Shape"));
		assertNotNull(labels.getImage(shape));

		List<DirtyState> states = new ArrayList<DirtyState>();
		// The listener receives a state and its source; only the state is kept, in call order.
		item.dirtyStateListeners.add((state, source) -> states.add(state));
		Command rename = SetCommand.create(item, shape, UMLPackage.Literals.NAMED_ELEMENT__NAME, "Circle");
		item.getCommandStack().execute(rename);
		item.getCommandStack().undo();
		// Executing the rename reports DIRTY_TRUE, and undoing it back to the loaded state reports
		// DIRTY_FALSE, so two states arrive in that order.
		assertEquals(List.of(DirtyState.DIRTY_TRUE, DirtyState.DIRTY_FALSE), states);
	}
}
