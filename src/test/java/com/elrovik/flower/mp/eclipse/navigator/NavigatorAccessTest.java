/*
 * Sets up the platform and Flower registries without a running workbench, then queries
 * NavigatorAccess the way a tree viewer would, through hasChildren, getChildren and getParent. The
 * first test saves a package to a platform URI mapped onto a temp folder and opens it through a
 * proxy IFile. The second test builds a class-metamodel model in an EditingDomainUtil and checks
 * the order in which members come back. The registries written here are static maps, so their
 * entries stay in place for later tests in the same JVM.
 */
package com.elrovik.flower.mp.eclipse.navigator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.internal.resource.UMLResourceFactoryImpl;
import org.junit.Test;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingUmlResourceFactory;
import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.modelprocessing.FlowerAdapterFactory;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodel;

/**
 * In the navigator a model file shows its model, the model its elements, a class its members, and an
 * element's parent leads back to the file.
 */
public class NavigatorAccessTest {

	@Test
	public void modelFileShowsItsElements() throws Exception {
		File project = Files.createTempDirectory("project").toFile();
		// Maps the project name navproject onto the temp folder, so the platform resource URI
		// below is saved to and read from that folder.
		EcorePlugin.getPlatformResourceMap().put("navproject", URI.createFileURI(project.getAbsolutePath() + "/"));
		// Registers the UML resource factory globally under fmn, so any resource set that loads
		// m.fmn parses it as UML.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("fmn", new UMLResourceFactoryImpl());
		FlowerDefinition definition = new FlowerDefinition("Flower", "1.0", "fmn");
		definition.getAdapterFactories().add(FlowerAdapterFactory::new);
		// The definition is registered under the same fmn extension that the proxy file reports
		// from getFileExtension.
		ExtensionRegistry.definitions.put("fmn", definition);

		// The file is written through its own resource set. The test never reuses root, and it
		// reaches the model only through getChildren(file).
		Resource written = new ResourceSetImpl().createResource(URI.createPlatformResourceURI("/navproject/m.fmn", true));
		Package root = UMLFactory.eINSTANCE.createPackage();
		root.setName("structural");
		root.createOwnedClass("Shape", false);
		written.getContents().add(root);
		written.save(null);

		// The proxy answers only the IFile calls listed below and returns null for all others. A
		// method with a primitive return type that is not listed would throw when the proxy
		// returns null.
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getFullPath": return new Path("/navproject/m.fmn");
			case "getFileExtension": return "fmn";
			case "getName": return "m.fmn";
			case "isReadOnly": return false;
			// With identity hashCode and equals, the proxy equals only itself wherever it is used
			// as a key in a hash-based collection.
			case "hashCode": return System.identityHashCode(proxy);
			case "equals": return proxy == args[0];
			default: return null;
			}
		});
		NavigatorAccess content = new NavigatorAccess();

		assertTrue(content.hasChildren(file));
		Object[] roots = content.getChildren(file);
		// The file's first child must be the saved package, or the cast fails.
		Package model = (Package) roots[0];
		assertArrayEquals(new Object[] { model.getOwnedType("Shape") }, content.getChildren(model));
		assertSame(model, content.getParent(model.getOwnedType("Shape")));
		// getParent of a resource root must return the very IFile object that was passed to
		// getChildren, not an equal one.
		assertSame(file, content.getParent(model));

		// each look at an element reuses its item provider: one listener per element, however often the tree asks
		int adapters = model.eAdapters().size();
		content.hasChildren(model);
		content.getChildren(model);
		assertEquals(adapters, model.eAdapters().size());
	}

	/**
	 * A class and an interface of the class metamodel show their attributes, operations and nested classifiers.
	 */
	@Test
	public void classAndInterfaceShowTheirMembers() throws Exception {
		// ClassMetamodel.instance goes into both the models list and the adapter factories list of
		// this definition.
		FlowerDefinition definition = new FlowerDefinition("members", "1", "flowercm");
		definition.getModels().add(ClassMetamodel.instance);
		definition.getAdapterFactories().add(ClassMetamodel.instance);
		EditingUmlResourceFactory.register(definition);
		// createTempFile only reserves a unique name. The file is deleted at once, so
		// EditingDomainUtil starts from a path with nothing on it.
		File file = File.createTempFile("members", ".flowercm");
		file.delete();
		EditingDomainUtil domain = new EditingDomainUtil(definition, URI.createFileURI(file.getAbsolutePath()), true, false, null);
		Model model = UMLFactory.eINSTANCE.createModel();
		domain.getResourceSet().getResources().get(0).getContents().add(model);

		org.eclipse.uml2.uml.Class shape = model.createOwnedClass("Shape", false);
		Property name = shape.createOwnedAttribute("name", null);
		Operation draw = shape.createOwnedOperation("draw", null, null);
		// createNestedClassifier takes the metaclass of the classifier to create. The eClass of a
		// throwaway Class is the UML Class metaclass.
		org.eclipse.uml2.uml.Class corner = (org.eclipse.uml2.uml.Class) shape.createNestedClassifier("Corner", UMLFactory.eINSTANCE.createClass().eClass());
		Interface drawable = model.createOwnedInterface("Drawable");
		Operation paint = drawable.createOwnedOperation("paint", null, null);

		NavigatorAccess content = new NavigatorAccess();
		// Children come back grouped as attributes, then nested classifiers, then operations:
		// name, Corner, draw. This is not the creation order, which was name, draw, Corner.
		assertEquals(Arrays.asList(name, corner, draw), Arrays.asList(content.getChildren(shape)));
		// The interface shows only its single operation, paint.
		assertEquals(Arrays.asList(paint), Arrays.asList(content.getChildren(drawable)));
	}
}
