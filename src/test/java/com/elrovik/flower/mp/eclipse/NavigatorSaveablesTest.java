/*
 * Checks that the navigator's saveables provider reports opening and closing a model file. The
 * test first confirms that plugin.xml on the classpath carries providesSaveables="true". It then
 * writes an empty package to an "fms" file under a temp directory mapped as platform project
 * "saveproject", and lets an IFile proxy point to it. SaveablesAdapterFactory provides a
 * SaveablesProvider for a NavigatorAccess, whose lifecycle events are recorded. Asking the
 * navigator for the file's children opens the file in AdapterFactoryRegistry, and removing it
 * closes it; the test expects POST_OPEN then POST_CLOSE, each carrying the item's one saveable.
 */
package com.elrovik.flower.mp.eclipse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.ui.Saveable;
import org.eclipse.ui.SaveablesLifecycleEvent;
import org.eclipse.ui.navigator.SaveablesProvider;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.Test;

import com.elrovik.flower.modelprocessing.EditingUmlResourceFactory;
import com.elrovik.flower.modelprocessing.FlowerAdapterFactory;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.mp.eclipse.navigator.NavigatorAccess;

/**
 * The navigator's saveables provider (plugin.xml declares it) tells the navigator of each model file
 * that the navigator opens and closes, so that its dirty state and save reach File > Save and the exit prompt.
 */
public class NavigatorSaveablesTest {

	@Test
	public void openedModelFileIsSaveableInNavigator() throws Exception {
		// Reads plugin.xml from the classpath root and checks the attribute text only.
		assertTrue(new String(getClass().getResourceAsStream("/plugin.xml").readAllBytes()).contains("providesSaveables=\"true\""));
		File project = Files.createTempDirectory("project").toFile();
		// Maps the "saveproject" name to the temp directory, so the platform URI below resolves to
		// a file in it.
		EcorePlugin.getPlatformResourceMap().put("saveproject", URI.createFileURI(project.getAbsolutePath() + "/"));
		FlowerDefinition definition = new FlowerDefinition("Flower", "1.0", "fms");
		definition.getAdapterFactories().add(FlowerAdapterFactory::new);
		EditingUmlResourceFactory.register(definition);
		Resource written = new ResourceSetImpl().createResource(URI.createPlatformResourceURI("/saveproject/m.fms", true));
		written.getContents().add(UMLFactory.eINSTANCE.createPackage());
		written.save(null);
		// Identity hashCode and equals let the proxy key registry maps; other methods not matched
		// return null.
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getFullPath": return new Path("/saveproject/m.fms");
			case "getFileExtension": return "fms";
			case "isReadOnly": return false;
			case "hashCode": return System.identityHashCode(proxy);
			case "equals": return proxy == args[0];
			default: return null;
			}
		});
		NavigatorAccess content = new NavigatorAccess();
		// The adapter factory is built with null and adapts the navigator content object to a
		// SaveablesProvider.
		SaveablesProvider provider = (SaveablesProvider) new SaveablesAdapterFactory(null).getAdapter(content, SaveablesProvider.class);
		List<SaveablesLifecycleEvent> events = new ArrayList<SaveablesLifecycleEvent>();
		// init receives a listener that records each lifecycle event; it is set before the file is
		// opened, so the open event is captured.
		provider.init(events::add);

		// The children are ignored; the call is made for opening the file in the registry.
		content.getChildren(file);
		// The saveable comes from the registry's item for the file, which both events must carry.
		Saveable saveable = AdapterFactoryRegistry.instance.get(file).getSaveable();
		AdapterFactoryRegistry.instance.remove(file);

		// Index 0 holds the open event and index 1 the close event, so exactly that order is
		// expected.
		assertEquals(SaveablesLifecycleEvent.POST_OPEN, events.get(0).getEventType());
		assertArrayEquals(new Saveable[] { saveable }, events.get(0).getSaveables());
		assertEquals(SaveablesLifecycleEvent.POST_CLOSE, events.get(1).getEventType());
		assertArrayEquals(new Saveable[] { saveable }, events.get(1).getSaveables());
	}
}
