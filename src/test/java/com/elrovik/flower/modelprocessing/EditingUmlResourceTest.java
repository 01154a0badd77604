/*
 * Tests EditingUmlResource and its editing domains against a temporary directory mapped as the
 * platform project "models". Each test first writes a new model file holding two packages,
 * behavioural then structural, then opens it through an EditingDomainUtil or an AdaptableItem,
 * edits it and saves. The checks read the file's first bytes to see that it was written zipped,
 * compare reloaded contents with the saved ones, and feed a resource change event to the registry
 * through dynamic proxies that answer for workspace interfaces.
 */
package com.elrovik.flower.modelprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.Before;

import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationFactory;
import org.junit.Test;

/**
 * A new model file is made with its packages, as the new model wizard makes it;
 * A model is saved zipped through its editing domain and loads back equal.
 */
public class EditingUmlResourceTest {

	/**
	 * A fresh temporary directory for each test, reached through platform paths under /models/.
	 */
	private File project;

	private FlowerDefinition definition;

	private URI uri;

	/**
	 * Runs before each test so that the uri resolves into this test's directory and a resource
	 * created for it is an EditingUmlResource, as createModelFile asserts.
	 */
	@Before
	public void registerDefinition() throws Exception {
		project = Files.createTempDirectory("models").toFile();
		// The trailing slash lets platform paths such as /models/new.fmp resolve to files inside
		// the directory.
		EcorePlugin.getPlatformResourceMap().put("models", URI.createFileURI(project.getAbsolutePath() + "/"));
		definition = new FlowerDefinition("Flower", "1.0", "fmp");
		definition.getAdapterFactories().add(FlowerAdapterFactory::new);
		EditingUmlResourceFactory.register(definition);
		uri = URI.createPlatformResourceURI("/models/new.fmp", true);
	}

	private Package createModelFile() throws Exception {
		// A new resource set holds no resources loaded earlier.
		Resource created = new ResourceSetImpl().createResource(uri);
		assertTrue(created instanceof EditingUmlResource);
		Package behavioural = UMLFactory.eINSTANCE.createPackage();
		behavioural.setName("behavioural");
		Package structural = UMLFactory.eINSTANCE.createPackage();
		structural.setName("structural");
		created.getContents().add(behavioural);
		created.getContents().add(structural);
		// No options are passed, so the zipped form checked by isZipped comes from the resource
		// itself.
		created.save(new HashMap<Object, Object>());
		return structural;
	}

	private boolean isZipped() throws Exception {
		try (InputStream in = new FileInputStream(new File(project, "new.fmp"))) {
			// A zip archive begins with the bytes 'P' and 'K'.
			return in.read() == 'P' && in.read() == 'K';
		}
	}

	@Test
	public void newModelFileHasItsPackages() throws Exception {
		createModelFile();

		assertTrue(isZipped());
		EditingDomainUtil domain = new EditingDomainUtil(definition, uri, true, true, null);
		// The packages keep the order they were added in, so index 1 is structural.
		assertEquals(2, domain.getModelResource().getContents().size());
		assertEquals("structural", ((Package) domain.getModelResource().getContents().get(1)).getName());
	}

	@Test
	public void savedModelLoadsBackEqual() throws Exception {
		createModelFile();
		EditingDomainUtil domain = new EditingDomainUtil(definition, uri, true, true, null);
		Package structural = (Package) domain.getModelResource().getContents().get(1);
		org.eclipse.uml2.uml.Class shape = UMLFactory.eINSTANCE.createClass();
		shape.setName("Shape");
		// The class is added through the command stack, so the stack records an unsaved change
		// that the save must clear.
		domain.getCommandStack().execute(AddCommand.create(domain, structural, UMLPackage.Literals.PACKAGE__PACKAGED_ELEMENT, shape));

		domain.save();

		assertFalse(((BasicCommandStack) domain.getCommandStack()).isSaveNeeded());
		assertTrue(isZipped());
		Resource loaded = new ResourceSetImpl().getResource(uri, true);
		// The reloaded contents are compared structurally with the in-memory ones.
		assertTrue(EcoreUtil.equals(domain.getModelResource().getContents(), loaded.getContents()));
	}

	@Test
	public void danglingReferenceIsRepairedOnSave() throws Exception {
		createModelFile();
		EditingDomainUtil domain = new EditingDomainUtil(definition, uri, true, true, null);
		Package structural = (Package) domain.getModelResource().getContents().get(1);
		// These edits are made directly, outside the command stack.
		org.eclipse.uml2.uml.Class shape = structural.createOwnedClass("Shape", false);
		org.eclipse.uml2.uml.Class circle = structural.createOwnedClass("Circle", false);
		circle.createGeneralization(shape);
		// Removing Shape leaves Circle's generalization pointing at an element that is no longer
		// in the resource.
		EcoreUtil.remove(shape);

		domain.save();

		Package loaded = (Package) new ResourceSetImpl().getResource(uri, true).getContents().get(1);
		// Only Circle remains; its generalization is kept, but its general is null after reload.
		assertEquals(1, loaded.getPackagedElements().size());
		assertEquals(null, ((org.eclipse.uml2.uml.Class) loaded.getPackagedElements().get(0)).getGeneralizations().get(0).getGeneral());
	}

	/** Answers the named methods of the interface, equality by identity. */
	private static <T> T stub(Class<T> type, Map<String, Object> answers) {
		// Answers are looked up by method name only, so overloads share one answer and any method
		// not in the map returns null.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) ->
				method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : answers.get(method.getName())));
	}

	@Test
	public void openDiagramKeepsItsDomainAfterSave() throws Exception {
		createModelFile();
		// The file stub answers only getFullPath.
		IFile file = stub(IFile.class, Map.of("getFullPath", new Path("/models/new.fmp")));
		AdaptableItem domain = new AdaptableItem(definition, file, true);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		((Package) domain.getModelResource().getContents().get(1)).getPackagedElements().add(diagram);
		// The registry must know the file's domain so that the change event can be matched to it.
		AdapterFactoryRegistry.INSTANCE.put(file, domain);
		domain.saveResources();

		// the workspace's next build tells of the change made by the save
		Map<String, Object> answers = new HashMap<String, Object>(Map.of("getKind", IResourceDelta.CHANGED, "getFlags", IResourceDelta.CONTENT));
		IResourceDelta delta = stub(IResourceDelta.class, answers);
		// The delta answers findMember with itself, so any member lookup lands on the same
		// CHANGED, CONTENT delta; the map is mutable because the delta must exist before it can be
		// put among its own answers.
		answers.put("findMember", delta);
		AdapterFactoryRegistry.INSTANCE.resourceChanged(stub(IResourceChangeEvent.class, Map.of("getType", IResourceChangeEvent.PRE_BUILD, "getDelta", delta)));

		// After the event the diagram still resolves to the same domain object.
		assertSame(domain, EditingDomainUtil.getEditingDomain(diagram));
		// The registry is a shared instance, so the file is removed to keep it out of other tests.
		AdapterFactoryRegistry.INSTANCE.remove(file);
	}
}
