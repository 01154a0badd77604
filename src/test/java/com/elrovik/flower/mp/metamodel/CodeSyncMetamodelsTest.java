/*
 * Exercises the code sync, AS and XML sync metamodels inside UML model files. The tests build
 * their elements, edit them through EMF commands on an editing domain's stack and undo, save and
 * reload them, and run the actions, contributions and item providers that the metamodels supply.
 * Most tests get their domain from newModelFile, which maps a temp directory to a platform
 * project, registers a definition with the AS, code sync and generic adapter factories, and saves
 * an empty model before opening it. The first test uses its own resource set and plain domain
 * instead, and the XML test repeats the newModelFile steps with the XML context as model and
 * factory.
 */
package com.elrovik.flower.mp.metamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.Test;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingUmlResourceFactory;
import com.elrovik.flower.modelprocessing.FlowerAdapterFactory;
import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.mp.command.DocumentationCommand;
import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.contributions.FlowerContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.contributions.FlowerMenuContribution;
import com.elrovik.flower.mp.eclipse.EclipseFlowerPlatformActionsContributor;
import com.elrovik.flower.mp.eclipse.part.CodeSyncActionHandler;
import com.elrovik.flower.mp.ied.ContentAssistProvider;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodel2;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage2;
import com.elrovik.flower.mp.metamodel.codesync.action.CodeSyncAction;
import com.elrovik.flower.mp.metamodel.codesync.action.CodeSyncGroupAction;
import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CodeSyncMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CodeSyncSecondaryMenuContribution;
import com.elrovik.flower.mp.metamodel.codesync.DeleteUnusedElementsCommand;
import com.elrovik.flower.mp.metamodel.codesync.ElementUpdateCommand;
import com.elrovik.flower.mp.metamodel.codesync.Owner;
import com.elrovik.flower.mp.metamodel.codesync.OwnedElementsCommand;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncAnnotation;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncClass;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory2;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.SyncOperation;
import com.elrovik.flower.mp.metamodel.codesync.SyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.ValueWrapper;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsFactory;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsMetamodel;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsPackage;
import com.elrovik.flower.mp.metamodel.codesyncas.ConfigurableItem;
import com.elrovik.flower.mp.metamodel.codesyncas.PropertyNode;
import com.elrovik.flower.mp.metamodel.codesyncas.SyncMarker;
import com.elrovik.flower.mp.metamodel.codesyncas.SyncElementMarker;
import com.elrovik.flower.mp.metamodel.codesyncas.action.DeleteASViewsAction;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.metamodel.codesyncxml.AttributeModel;
import com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXmlContext;
import com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXmlPackage;
import com.elrovik.flower.mp.metamodel.codesyncxml.ElementModel;
import com.elrovik.flower.mp.metamodel.codesyncxml.FeatureSet;

public class CodeSyncMetamodelsTest {

	@Test
	public void codeSyncElementsAreEditedByCommandsAndSurviveSaveAndLoadInAUmlModel() throws Exception {
		// The factory goes into the global registry so that the separate resource set that reloads
		// the file can also read the UML extension.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		ResourceSet resourceSet = new ResourceSetImpl();
		File file = File.createTempFile("codesync", "." + UMLResource.FILE_EXTENSION);
		// The temp file only has to last for this run.
		file.deleteOnExit();
		Resource resource = resourceSet.createResource(URI.createFileURI(file.getPath()));
		Model model = UMLFactory.eINSTANCE.createModel();
		resource.getContents().add(model);
		// The domain shares the resource set, so its commands act on the same model that is saved
		// and reloaded below.
		EditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), new BasicCommandStack(), resourceSet);

		CodeSyncFactory2 codeSync = CodeSyncFactory2.INSTANCE;
		SyncPackage syncPackage = codeSync.createSyncPackage();
		ConfigurableItem asClass = CodeSyncAsFactory.eINSTANCE.createConfigurableItem();
		ElementModel element = FeatureSet.INSTANCE.createElementModel();
		AttributeModel attribute = FeatureSet.INSTANCE.createAttributeModel();
		// The sync package goes into the model and the AS class into the sync package, both as
		// containment, so they are written out by the save.
		execute(domain, AddCommand.create(domain, model, UMLPackage.Literals.PACKAGE__PACKAGED_ELEMENT, syncPackage));
		execute(domain, AddCommand.create(domain, syncPackage, UMLPackage.Literals.PACKAGE__PACKAGED_ELEMENT, asClass));
		// The attribute is added to the element, but the element itself is never put into the
		// model, so neither of them is in the saved resource.
		execute(domain, AddCommand.create(domain, element, CodeSyncXmlPackage.instance.getAttributeReference(), attribute));
		execute(domain, SetCommand.create(domain, syncPackage, UMLPackage.Literals.NAMED_ELEMENT__NAME, "src"));
		execute(domain, SetCommand.create(domain, asClass, UMLPackage.Literals.NAMED_ELEMENT__NAME, "Main"));
		execute(domain, SetCommand.create(domain, asClass, CodeSyncPackage.Literals.NAMED_SYNC_ELEMENT__SYNC_NAME, "Main.as"));
		execute(domain, SetCommand.create(domain, asClass, CodeSyncAsPackage.Literals.CONFIGURABLE_ITEM__ENABLED, true));
		// element1 refers back to the package that contains the class; after reload, this
		// reference has to resolve to the loaded package.
		execute(domain, SetCommand.create(domain, asClass, CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__ELEMENT1, syncPackage));
		execute(domain, SetCommand.create(domain, attribute, CodeSyncXmlPackage.instance.getValueAttribute(), "100%"));
		// This is the last command on the stack, so the single undo below reverts only flag2 and
		// leaves the value at 100%.
		execute(domain, SetCommand.create(domain, attribute, CodeSyncPackage.Literals.CODE_SYNC_ELEMENT__FLAG2, true));

		// the class creates its properties and operations through the ActionScript factory
		PropertyNode property = (PropertyNode) asClass.createOwnedAttribute("count", null);
		// The casts check that the AS class's factory methods return code sync types, a
		// PropertyNode and a SyncOperation.
		SyncOperation operation = (SyncOperation) asClass.createOwnedOperation("run", null, null);
		// These changes are made directly rather than by commands, so they are not on the stack
		// and the undo below cannot touch them.
		property.setMarked(true);
		CodeSyncAnnotation annotation = codeSync.createCodeSyncAnnotation();
		annotation.setSource("Bindable");
		operation.getEAnnotations().add(annotation);
		ValueWrapper wrapper = codeSync.createValueWrapper();
		wrapper.setValue("generated");
		// Entries is a map keyed by string; the wrapper holds the value that is checked after
		// reload.
		asClass.getEntries().put("state", wrapper);
		// The save comes before the undo; the flag that the undo reverts lives on the attribute,
		// which is outside the resource anyway.
		resource.save(null);

		// the XML elements stay out of the saved model: the XML package's namespace is a hidden
		// string, empty here, so they could not be loaded back
		assertSame(element, attribute.eContainer());
		assertEquals("100%", attribute.getValue());
		domain.getCommandStack().undo();
		// After the undo, flag2 is back to false while the value set earlier remains.
		assertEquals(false, attribute.isFlag2());

		// A fresh resource set forces a real load from the file, so the checks below compare
		// loaded copies and not the in-memory objects.
		Resource loaded = new ResourceSetImpl().getResource(URI.createFileURI(file.getPath()), true);
		// The sync package is found as a nested package named src, and its AS class as an owned
		// type named Main.
		SyncPackage loadedPackage = (SyncPackage) ((Model) loaded.getContents().get(0)).getNestedPackage("src");
		ConfigurableItem loadedClass = (ConfigurableItem) loadedPackage.getOwnedType("Main");
		assertEquals("Main.as", loadedClass.getSyncName());
		assertTrue(loadedClass.isEnabled());
		assertSame(loadedPackage, loadedClass.getElement1());
		// A null type in getOwnedAttribute matches an attribute of any type, so only the name is
		// used to find it.
		assertTrue(((PropertyNode) loadedClass.getOwnedAttribute("count", null)).isMarked());
		assertEquals("Bindable", ((CodeSyncAnnotation) loadedClass.getOwnedOperation("run", null, null).getEAnnotations().get(0)).getSource());
		assertEquals("generated", loadedClass.getEntries().get("state").getValue());
	}

	/**
	 * Elements marked for sync are cleared again with their owned elements, and the unused
	 * elements of a code sync package are deleted (undo brings them back).
	 */
	@Test
	public void markClearAndDeleteUnusedRunOnTheModelsCommandStack() throws Exception {
		// A new project and model file for this test; the definition's adapter factories let the
		// code sync commands work on its stack.
		EditingDomainUtil domain = newModelFile("codesync");
		Model model = (Model) domain.getModelResource().getContents().get(0);

		CodeSyncFactory2 codeSync = CodeSyncFactory2.INSTANCE;
		CodeSyncPackage2 root = codeSync.createCodeSyncPackage();
		SyncPackage src = codeSync.createSyncPackage();
		CodeSyncClass used = codeSync.createCodeSyncClass();
		CodeSyncClass unused = codeSync.createCodeSyncClass();
		// The structure is built directly, not through commands, so the only undo below reverts
		// the deletion.
		model.getPackagedElements().add(root);
		root.getPackagedElements().add(src);
		src.getPackagedElements().addAll(Arrays.asList(used, unused));
		// The package import refers to src and the generalization refers to used; unused is
		// referred to by nothing, and the test expects it to be the only one deleted.
		model.createPackageImport(src);
		model.createOwnedClass("Client", false).createGeneralization(used);

		// Both owners in the list are expected to be marked as synchronized.
		domain.getCommandStack().execute(new ElementUpdateCommand(domain, Arrays.<Owner>asList(src, used), true, false));
		assertTrue(src.isSynchronized() && used.isSynchronized());
		// Running on src is expected to clear the flags of src and of the class it owns, and also
		// src's children-synchronized flag.
		domain.getCommandStack().execute(new OwnedElementsCommand(domain, src));
		assertFalse(src.isSynchronized() || used.isSynchronized() || src.isChildrenSynchronized());

		// Started from root, the command has to reach unused two levels down, inside src.
		domain.getCommandStack().execute(new DeleteUnusedElementsCommand(domain, root));
		assertEquals(Arrays.asList(used), src.getPackagedElements());
		// Undo has to put unused back in its old position, so the list reads used, unused again.
		domain.getCommandStack().undo();
		assertEquals(Arrays.asList(used, unused), src.getPackagedElements());
	}

	/**
	 * A code sync class that a diagram shows, or whose relations change, gets the documentation command of the
	 * code sync item providers, run as the diagram commands run it: the class stays.
	 */
	@Test
	public void documentationCommandOfACodeSyncClassKeepsTheClass() throws Exception {
		EditingDomainUtil domain = newModelFile("codesyncdoc");
		SyncPackage src = CodeSyncFactory2.INSTANCE.createSyncPackage();
		CodeSyncClass shape = CodeSyncFactory2.INSTANCE.createCodeSyncClass();
		((Model) domain.getModelResource().getContents().get(0)).getPackagedElements().add(src);
		src.getPackagedElements().add(shape);

		// A compound command off the stack runs the documentation command with appendAndExecute,
		// as diagram commands run it.
		CompoundCommand node = new CompoundCommand();
		node.appendAndExecute(DocumentationCommand.createCommand(domain, shape));
		// The class is expected to stay in its package.
		assertEquals(Arrays.asList(shape), src.getPackagedElements());
	}

	/**
	 * Deleting the AS views of a selection also deletes the views of a selected element that owns nothing.
	 */
	@Test
	public void asViewsOfAnElementThatOwnsNothingAreDeleted() throws Exception {
		EditingDomainUtil domain = newModelFile("codesyncviews");
		Model model = (Model) domain.getModelResource().getContents().get(0);
		// The marker owns nothing; the action still has to find and delete the views that refer to
		// it.
		SyncElementMarker file = CodeSyncAsFactory.eINSTANCE.createElementMarker();
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		model.getPackagedElements().addAll(Arrays.asList(file, diagram));
		Node view = NotationFactory.eINSTANCE.createNode();
		// The view gets the action's own view type so that the action counts it as an AS view.
		view.setViewType(DeleteASViewsAction.VIEW_TYPE);
		view.setRefElement(file);
		diagram.getPersistentChildren().add(view);

		new DeleteASViewsAction().run(Arrays.asList(file));
		// The diagram is expected to lose the only view it held.
		assertTrue(diagram.getPersistentChildren().isEmpty());
	}

	/**
	 * The code sync actions that need one element are not offered for none.
	 */
	@Test
	public void codeSyncActionsRefuseAnEmptySelection() {
		// Both the action and the handler are expected to refuse an empty selection.
		assertFalse(new CodeSyncAction().isEnabled(Collections.<EObject>emptyList()));
		assertFalse(new CodeSyncActionHandler().updateSelection(StructuredSelection.EMPTY));
	}

	/**
	 * The editing domain of a new model file in a new project.
	 */
	private static EditingDomainUtil newModelFile(String projectName) throws Exception {
		// Each caller passes its own project name, so the mappings that tests add to the shared
		// platform resource map do not overwrite one another.
		File project = Files.createTempDirectory(projectName).toFile();
		// The trailing slash makes the directory URI a base under which platform paths inside the
		// project resolve.
		EcorePlugin.getPlatformResourceMap().put(projectName, URI.createFileURI(project.getAbsolutePath() + "/"));
		FlowerDefinition definition = new FlowerDefinition("Flower", "1.0", "fmp");
		// The adapter factories are given as suppliers (method references and a constructor
		// reference), in the order AS, code sync, generic.
		definition.getAdapterFactories().add(CodeSyncAsMetamodel.INSTANCE::getAdapterFactory);
		definition.getAdapterFactories().add(CodeSyncMetamodel2.instance::getAdapterFactory);
		definition.getAdapterFactories().add(FlowerAdapterFactory::new);
		EditingUmlResourceFactory.register(definition);
		URI uri = URI.createPlatformResourceURI("/" + projectName + "/sync.fmp", true);
		// The empty model is saved through a separate resource set, so the file exists before the
		// editing domain opens it, and the tests read the model at index 0.
		Resource created = new ResourceSetImpl().createResource(uri);
		created.getContents().add(UMLFactory.eINSTANCE.createModel());
		created.save(new HashMap<Object, Object>());
		return new EditingDomainUtil(definition, uri, true, true, null);
	}

	/**
	 * The ActionScript elements get their item providers from the AS metamodel's adapter factory, as the editing
	 * domain composes it: a sync marker is labelled and renamed in place (undo takes it back), an AS class offers the
	 * model's types as content assist.
	 */
	@Test
	public void asElementsAreLabelledAndRenamedThroughTheAsItemProviders() throws Exception {
		EditingDomainUtil domain = newModelFile("codesyncasproviders");
		// The AS factory's createSyncPackage returns a SyncMarker.
		SyncMarker sync = CodeSyncAsFactory.eINSTANCE.createSyncPackage();
		ConfigurableItem cart = CodeSyncAsFactory.eINSTANCE.createConfigurableItem();
		sync.setName("sync");
		cart.setName("Cart");
		((Model) domain.getModelResource().getContents().get(0)).getPackagedElements().add(sync);
		sync.getPackagedElements().add(cart);
		// The label is expected to be the marker's name.
		assertEquals("sync", ((IItemLabelProvider) domain.getAdapterFactory().adapt(sync, IItemLabelProvider.class)).getText(sync));

		((ContentAssistProvider) domain.getAdapterFactory().adapt(sync, ContentAssistProvider.class)).setInplaceEditorText(domain, sync, "core", null);
		assertEquals("core", sync.getName());
		domain.getCommandStack().undo();
		assertEquals("sync", sync.getName());
		ContentAssistProvider cartEditor = (ContentAssistProvider) domain.getAdapterFactory().adapt(cart, ContentAssistProvider.class);
		// The prefix C is expected to offer Cart, a type in the model, as the first item.
		assertEquals("Cart", cartEditor.getContentAssistItems(cart, "C", null).get(0).getMainString());
	}

	/**
	 * The class action of the code sync metamodel's group action marks the class that owns the selected
	 * operation as synchronized, with its package (undo takes it back).
	 */
	@Test
	public void groupedClassActionSynchronizesTheOwningClass() throws Exception {
		EditingDomainUtil domain = newModelFile("codesyncgroup");
		Model model = (Model) domain.getModelResource().getContents().get(0);
		SyncPackage src = CodeSyncFactory2.INSTANCE.createSyncPackage();
		CodeSyncClass shape = CodeSyncFactory2.INSTANCE.createCodeSyncClass();
		model.getPackagedElements().add(src);
		src.getPackagedElements().add(shape);
		SyncOperation draw = CodeSyncFactory2.INSTANCE.createSyncOperation();
		shape.getOwnedOperations().add(draw);
		// The loop keeps the last group action it meets; if there is none, group stays null.
		CodeSyncGroupAction group = null;
		for (FlowerAction action : CodeSyncMetamodel2.instance.getActions()) {
			if (action instanceof CodeSyncGroupAction) {
				group = (CodeSyncGroupAction) action;
			}
		}

		// The first sub-action runs on the operation and is expected to mark the class that owns
		// it as synchronized.
		group.getSubActions().get(0).run(Arrays.asList(draw));
		assertTrue(shape.isSynchronized());
		domain.getCommandStack().undo();
		// One undo is expected to take the mark away.
		assertFalse(shape.isSynchronized());
	}

	/**
	 * The startup hook puts the code sync actions in the AS menus; from there, on a model with sync packages,
	 * "mark for sync" marks the nested sync packages, "clear comments" clears their comments and "create AS property"
	 * adds a private property to an AS class on the command stack (undo takes it away).
	 */
	@Test
	public void codeSyncActionsRunFromTheAsMenusOnSyncPackages() throws Exception {
		// Registration fills the repository, so both menus can be looked up by the names of their
		// contribution classes.
		new EclipseFlowerPlatformActionsContributor().registerContributions();
		Map<String, FlowerContribution> repository = FlowerContributionRepository.INSTANCE.getContributionIdToContributionMap();
		List<FlowerContribution> primary = ((FlowerMenuContribution) repository.get(CodeSyncMenuContribution.class.getName())).getSubContributions();
		List<FlowerContribution> secondary = ((FlowerMenuContribution) repository.get(CodeSyncSecondaryMenuContribution.class.getName())).getSubContributions();
		EditingDomainUtil domain = newModelFile("codesyncactions");
		Model model = (Model) domain.getModelResource().getContents().get(0);
		NestedSyncPackage src = CodeSyncFactory2.INSTANCE.createNestedSyncPackage();
		NestedSyncPackage nested = CodeSyncFactory2.INSTANCE.createNestedSyncPackage();
		ConfigurableItem asClass = CodeSyncAsFactory.eINSTANCE.createConfigurableItem();
		model.getPackagedElements().add(src);
		src.getPackagedElements().addAll(Arrays.asList(nested, asClass));
		nested.createOwnedComment().setBody("old");

		List<NestedSyncPackage> selection = Arrays.asList(src);
		// Sub-contributions are picked by position: 0 marks for sync and 2 clears comments;
		// position 1 is not used here.
		FlowerAction2 markForSync = (FlowerAction2) secondary.get(0), clearComments = (FlowerAction2) secondary.get(2);
		assertTrue(markForSync.isVisible(selection) && clearComments.isVisible(selection));
		markForSync.run(selection);
		// Marking src is expected to reach the nested package too and to set it as auto-named.
		assertTrue(src.isMarkedForSync() && nested.isMarkedForSync() && nested.isAutoNamed());
		clearComments.run(selection);
		// The comment with body old is expected to be gone from the nested package.
		assertTrue(nested.getOwnedComments().isEmpty());

		FlowerAction2 createProperty = (FlowerAction2) primary.get(1);
		List<ConfigurableItem> classSelection = Arrays.asList(asClass);
		// The create-property action is expected to be shown for the AS class but not for the
		// package selection.
		assertTrue(createProperty.isVisible(classSelection) && !createProperty.isVisible(selection));
		createProperty.run(classSelection);
		// The new property is expected to be private.
		assertEquals(VisibilityKind.PRIVATE_LITERAL, ((PropertyNode) asClass.getOwnedAttributes().get(0)).getVisibility());
		domain.getCommandStack().undo();
		// One undo is expected to remove the property, showing that it was created on the stack.
		assertTrue(asClass.getOwnedAttributes().isEmpty());
	}

	/**
	 * In a model file whose definition has the XML sync manager, an XML element gets its label from the XML
	 * item provider and the manager's action marks an attribute and its element for synchronization (undoable).
	 * (Renaming through the item provider stops at a hidden string: FeatureValueCommand's label.)
	 */
	@Test
	public void xmlElementsAreEditedThroughTheXmlSyncManager() throws Exception {
		// Same steps as newModelFile, but the XML context is registered as a model and as an
		// adapter factory, and there are no AS or code sync factories.
		File project = Files.createTempDirectory("xmlsync").toFile();
		EcorePlugin.getPlatformResourceMap().put("xmlsync", URI.createFileURI(project.getAbsolutePath() + "/"));
		FlowerDefinition definition = new FlowerDefinition("Flower", "1.0", "fmp");
		definition.getModels().add(CodeSyncXmlContext.instance);
		definition.getAdapterFactories().add(CodeSyncXmlContext.instance::getAdapterFactory);
		definition.getAdapterFactories().add(FlowerAdapterFactory::new);
		EditingUmlResourceFactory.register(definition);
		URI uri = URI.createPlatformResourceURI("/xmlsync/view.fmp", true);
		Resource created = new ResourceSetImpl().createResource(uri);
		created.getContents().add(UMLFactory.eINSTANCE.createModel());
		created.save(new HashMap<Object, Object>());
		EditingDomainUtil domain = new EditingDomainUtil(definition, uri, true, true, null);
		Model model = (Model) domain.getModelResource().getContents().get(0);
		ElementModel element = FeatureSet.INSTANCE.createElementModel();
		AttributeModel attribute = FeatureSet.INSTANCE.createAttributeModel();
		model.getPackagedElements().add(element);
		element.getAttributeModels().add(attribute);
		// For an XML element, the definition is expected to pick the XML context as its sync
		// manager.
		assertSame(CodeSyncXmlContext.instance, definition.getSyncManager(element, domain));

		element.setName("Button");
		// The label is expected to be the element's name.
		assertEquals("Button", ((IItemLabelProvider) domain.getAdapterFactory().adapt(element, IItemLabelProvider.class)).getText(element));

		// The first action of the XML context is the one that syncs features.
		FlowerAction syncFeatures = CodeSyncXmlContext.instance.getActions().get(0);
		syncFeatures.run(Arrays.asList(attribute));
		// Running on the attribute is expected to mark both the attribute and the element that
		// holds it as dirty.
		assertTrue(attribute.isDirty() && element.isDirty());
		domain.getCommandStack().undo();
		// A single undo is expected to clear both flags, so they change as one command on the
		// stack.
		assertFalse(attribute.isDirty() || element.isDirty());
	}

	private static void execute(EditingDomain domain, org.eclipse.emf.common.command.Command command) {
		// canExecute is checked first because BasicCommandStack does not run a command that cannot
		// execute, and it reports no error when it skips one.
		assertTrue(command.canExecute());
		domain.getCommandStack().execute(command);
	}
}
