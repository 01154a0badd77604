package com.elrovik.flower.modelprocessing;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.notation.provider.NotationItemProviderAdapterFactory;

/**
 * Editing domain of one model file: its resource set holds the model resource,
 * its adapter factory composes the definition's adapter factories and its command stack tracks the dirty state.
 * The static methods find the domain of an object and the objects by their ids.
 */
public class EditingDomainUtil extends AdapterFactoryEditingDomain {

	/**
	 * Texts shown by the licence dialogs and the version annotation of new models;
	 * their values are not known.
	 */
	public static String title = "";

	public static String description = "";

	public static String defaultText = "";

	public static final String[] valueParts = { "", "" };

	/**
	 * Ids start at 1 and are never reused, so 0 is never an id.
	 */
	private static long lastId;

	/**
	 * Weak keys, so having an id does not keep an object alive.
	 */
	private static final Map<EObject, Long> idsByObject = new WeakHashMap<EObject, Long>();

	/**
	 * Entries stay after their object is collected, and such an id then resolves to null.
	 */
	private static final Map<Long, WeakReference<EObject>> objectsById = new HashMap<Long, WeakReference<EObject>>();

	protected FlowerDefinition definition;

	protected Resource modelResource;

	protected IFile file;

	DirtyState dirtyState = DirtyState.DIRTY_FALSE;

	/**
	 * setDirtyState goes through a copy, so listeners may add or remove listeners while being
	 * told.
	 */
	public final List<DirtyStateListener> dirtyStateListeners = new ArrayList<DirtyStateListener>();

	/**
	 * Command stack that knows the command it is executing.
	 */
	public static class CommandTracker extends BasicCommandStack {

		private Command currentCommand;

		public Command getCurrentCommand() {
			return currentCommand;
		}

		@Override
		public void execute(Command command) {
			// The previous command is restored even if executing fails. This lets a command
			// executed inside another one show as current only while it runs.
			Command previous = currentCommand;
			currentCommand = command;
			try {
				super.execute(command);
			} finally {
				currentCommand = previous;
			}
		}

		public Collection<?> getCommandStackListeners() {
			// This is the stack's own list of listeners, not a copy.
			return listeners;
		}
	}

	/**
	 * @param definition the definition of the model's type
	 * @param uri the model file; loaded if it exists, else created empty
	 * @param editable false makes the model resource read-only
	 * @param trackDirtyState whether the dirty state listeners follow the command stack
	 * @param file the workspace file of the model, if any
	 */
	public EditingDomainUtil(FlowerDefinition definition, URI uri, boolean editable, boolean trackDirtyState, IFile file) throws FlowerException {
		// The HashMap is the read-only map, which is what lets the model resource be marked
		// read-only. The constructor installs a CommandTracker, which the getters below cast to.
		super(createAdapterFactory(definition), new CommandTracker(), new HashMap<Resource, Boolean>());
		this.definition = definition;
		this.file = file;
		try {
			// The resource set's URI converter decides whether the file exists; an existing file
			// is loaded at once.
			if (resourceSet.getURIConverter().exists(uri, null)) {
				modelResource = resourceSet.getResource(uri, true);
			} else {
				modelResource = resourceSet.createResource(uri);
			}
		} catch (RuntimeException e) {
			// The text is "null" when the failure has no message.
			throw new FlowerException(String.valueOf(e.getMessage()));
		}
		if (!editable) {
			// Only the model resource is marked; resources loaded later stay editable.
			getResourceToReadOnlyMap().put(modelResource, Boolean.TRUE);
		}
		if (trackDirtyState) {
			commandStack.addCommandStackListener(new EditorCommandStackListener(this));
		}
	}

	protected static ComposedAdapterFactory createAdapterFactory(FlowerDefinition definition) {
		ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory();
		// The composed factory takes the first factory that supports a type. That gives the
		// definition's factories precedence, with the reflective one last as the fallback for any
		// EObject.
		if (definition != null) {
			for (ComposedAdapterFactory.Descriptor descriptor : definition.getAdapterFactories()) {
				adapterFactory.addAdapterFactory(descriptor.createAdapterFactory());
			}
		}
		adapterFactory.addAdapterFactory(new NotationItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		return adapterFactory;
	}

	/**
	 * This and the getters down to getSyncFactory all return the same definition.
	 */
	public FlowerDefinition getFlowerDefinition() {
		return definition;
	}

	public FlowerDefinition getDefinition() {
		return definition;
	}

	/**
	 * The definition answers for the view descriptors and the metamodels of the domain's models.
	 */
	public FlowerDefinition getConfiguration() {
		return definition;
	}

	public FlowerDefinition getViewDescriptorRegistry() {
		return definition;
	}

	public FlowerDefinition getMetamodelManager() {
		return definition;
	}

	public FlowerDefinition getDescriptorProvider() {
		return definition;
	}

	public FlowerDefinition getSyncFactory() {
		return definition;
	}

	/**
	 * Delete requests go to the item provider of the first object (EMF would make a plain {@link DeleteCommand}),
	 * so that item providers can give their own delete commands; if it gives none, EMF's is used.
	 */
	@Override
	public Command createCommand(Class<? extends Command> commandClass, CommandParameter commandParameter) {
		// Only non-empty deletes are passed on, and the first object's provider decides for the
		// whole collection.
		if (commandClass == DeleteCommand.class && commandParameter.getCollection() != null && !commandParameter.getCollection().isEmpty()) {
			Object first = commandParameter.getCollection().iterator().next();
			Object provider = adapterFactory.adapt(first, IEditingDomainItemProvider.class);
			if (provider instanceof IEditingDomainItemProvider) {
				Command command = ((IEditingDomainItemProvider) provider).createCommand(first, this, commandClass, commandParameter);
				// Null or unexecutable means "no own command", so EMF's is made instead.
				if (command != null && !(command instanceof UnexecutableCommand)) {
					return command;
				}
			}
		}
		return super.createCommand(commandClass, commandParameter);
	}

	/**
	 * @return the worst severity of the problems of the object and its contents ({@link Diagnostic#ERROR} is 4)
	 */
	public int getModelStatus(EObject object) {
		// Covers the object's whole containment tree; 0 (OK) when nothing is found.
		return Diagnostician.INSTANCE.validate(object).getSeverity();
	}

	public int getStatus(EObject object) {
		return getModelStatus(object);
	}

	/**
	 * @return the workspace file of the model
	 */
	public IFile getResource() {
		return file;
	}

	public Resource getModelResource() {
		return modelResource;
	}

	public Model getModel() {
		// The first Model among the top-level contents, or null when there is none.
		return (Model) EcoreUtil.getObjectByType(modelResource.getContents(), UMLPackage.Literals.MODEL);
	}

	public String getLabel() {
		// For example, "shop.uml" for a URI ending in "/models/shop.uml".
		return modelResource.getURI().lastSegment();
	}

	public String getKey() {
		return modelResource.getURI().toString();
	}

	public CommandTracker getCommandTracker() {
		return (CommandTracker) commandStack;
	}

	public CommandTracker getModelCommandStack() {
		return (CommandTracker) commandStack;
	}

	public CommandStack getCommandExecutor() {
		return commandStack;
	}

	public CommandStack commandStack() {
		return commandStack;
	}

	/**
	 * @return the objects contained, directly or not, in the given one
	 */
	public Set<EObject> getChildren(EObject object) {
		// The object itself is not in the set.
		Set<EObject> result = new HashSet<EObject>();
		for (TreeIterator<EObject> i = object.eAllContents(); i.hasNext();) {
			result.add(i.next());
		}
		return result;
	}

	/**
	 * Validates the given object and its contents.
	 * @return the problems found, by object
	 */
	public HashMap<EObject, Diagnostic> getDiagnostics(EObject object) {
		HashMap<EObject, Diagnostic> result = new HashMap<EObject, Diagnostic>();
		// Only the direct children of the root diagnostic are read. A later one for the same
		// object replaces an earlier one, and those whose first data is not an EObject are
		// dropped.
		for (Diagnostic diagnostic : Diagnostician.INSTANCE.validate(object).getChildren()) {
			if (!diagnostic.getData().isEmpty() && diagnostic.getData().get(0) instanceof EObject) {
				result.put((EObject) diagnostic.getData().get(0), diagnostic);
			}
		}
		return result;
	}

	/**
	 * Sets the dirty state and tells the listeners.
	 */
	protected void setDirtyState(DirtyState newState) {
		dirtyState = newState;
		// Listeners are told even when the state does not change.
		for (DirtyStateListener listener : new ArrayList<DirtyStateListener>(dirtyStateListeners)) {
			listener.dirtyStateChanged(newState, this);
		}
	}

	/**
	 * Saves the model resource and marks the command stack saved.
	 */
	protected void save() throws IOException {
		// Saving comes before saveIsDone, so a failed save leaves the stack not marked saved.
		modelResource.save(Collections.EMPTY_MAP);
		((BasicCommandStack) commandStack).saveIsDone();
		// Listeners hear of a save only when the state actually changes.
		if (dirtyState != DirtyState.DIRTY_FALSE) {
			setDirtyState(DirtyState.DIRTY_FALSE);
		}
	}

	/**
	 * Closes the domain, saving the model first if asked.
	 */
	public void close(boolean save) {
		if (save) {
			try {
				save();
			} catch (IOException e) {
				// When the save fails, the exception leaves before the domain is closed or
				// disposed.
				throw new RuntimeException(e);
			}
		}
		// Told before disposing, so listeners can still reach the model.
		setDirtyState(DirtyState.EDITING_DOMAIN_IS_CLOSING);
		dispose();
	}

	public void dispose() {
		// Flushed first, so no undo command is left holding objects about to be unloaded.
		commandStack.flush();
		// Copied because the list is cleared just after.
		for (Resource resource : new ArrayList<Resource>(resourceSet.getResources())) {
			resource.unload();
		}
		resourceSet.getResources().clear();
		((ComposedAdapterFactory) adapterFactory).dispose();
	}

	/**
	 * Loads the model again from its file, dropping the commands done so far.
	 */
	public static void refresh(EditingDomainUtil domain) {
		// The same Resource object is loaded again, so its URI and read-only marking stay. Objects
		// loaded from the file are new and get new ids when asked, while objects held from before
		// are unloaded.
		domain.modelResource.unload();
		try {
			domain.modelResource.load(domain.resourceSet.getLoadOptions());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		// The undo history refers to the unloaded objects, so it is dropped.
		domain.commandStack.flush();
		// After reloading, memory matches the file.
		domain.setDirtyState(DirtyState.DIRTY_FALSE);
	}

	/**
	 * These three package-level getters all return the domain's command stack.
	 */
	static CommandStack getResource(EditingDomainUtil domain) {
		return domain.commandStack;
	}

	static CommandStack getCommandStack(EditingDomainUtil domain) {
		return domain.commandStack;
	}

	static CommandStack getSaveCommandStack(EditingDomainUtil domain) {
		return domain.commandStack;
	}

	// ---- finding the domain of an object

	public static EditingDomainUtil getEditingDomainFor(Object object) {
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(object);
		// Null for objects in no domain or in a domain of another kind.
		return domain instanceof EditingDomainUtil ? (EditingDomainUtil) domain : null;
	}

	public static EditingDomainUtil getEditingDomainFor(EObject object) {
		// The cast picks the Object overload; without it this method would call itself forever.
		return getEditingDomainFor((Object) object);
	}

	/**
	 * The methods down to getDiagramContext are other names for the same lookup.
	 */
	public static EditingDomainUtil getEditingDomain(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	public static EditingDomainUtil findEditingDomain(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	public static EditingDomainUtil getDomainFor(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	public static EditingDomainUtil getDomain(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	public static EditingDomainUtil forElement(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	public static EditingDomainUtil forObject(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	public static EditingDomainUtil getInstance(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	public static EditingDomainUtil getInstanceFor(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	public static EditingDomainUtil getUtil(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	public static EditingDomainUtil getForDiagram(EObject diagram) {
		return getEditingDomainFor((Object) diagram);
	}

	public static EditingDomainUtil getEditingDomainUtil(EObject diagram) {
		return getEditingDomainFor((Object) diagram);
	}

	public static EditingDomainUtil getEditingDomainForElement(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	public static EditingDomainUtil getAdapterFactoryEditingDomainFor(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	public static EditingDomainUtil getContext(EObject diagram) {
		return getEditingDomainFor((Object) diagram);
	}

	public static EditingDomainUtil getDiagramContext(EObject object) {
		return getEditingDomainFor((Object) object);
	}

	/**
	 * @return the item provider of the object, from the adapter factory of its domain
	 */
	public static IEditingDomainItemProvider getEditingDomainItemProviderFor(Object object) {
		EditingDomainUtil domain = getEditingDomainFor(object);
		// Null for objects in no such domain; adapt can also give null.
		if (domain == null) {
			return null;
		}
		return (IEditingDomainItemProvider) domain.getAdapterFactory().adapt(object, IEditingDomainItemProvider.class);
	}

	// ---- ids of objects, as the diagram client knows them

	/**
	 * @return the id of the object, given on first request
	 */
	public static synchronized long getId(EObject object) {
		Long id = idsByObject.get(object);
		if (id == null) {
			// Pre-increment, so the first id given is 1.
			id = Long.valueOf(++lastId);
			idsByObject.put(object, id);
			objectsById.put(id, new WeakReference<EObject>(object));
		}
		return id.longValue();
	}

	public static long idOf(Object object) {
		// A non-EObject throws ClassCastException.
		return getId((EObject) object);
	}

	public static long getObjectId(EObject object) {
		return getId(object);
	}

	public static long getNotationId(EObject view) {
		return getId(view);
	}

	public static long getViewId(EObject view) {
		return getId(view);
	}

	/**
	 * @return the object with the given id, null if none
	 */
	public static synchronized EObject getObjectById(long id) {
		WeakReference<EObject> reference = objectsById.get(Long.valueOf(id));
		// Null for an id never given and for an object already collected.
		return reference == null ? null : reference.get();
	}

	public static EObject getObject(long id) {
		return getObjectById(id);
	}

	public static EObject getElement(long id) {
		return getObjectById(id);
	}

	public static EObject getEObject(long id) {
		return getObjectById(id);
	}

	public static EObject getNotationObject(long id) {
		return getObjectById(id);
	}

	public static EObject getViewById(long id) {
		return getObjectById(id);
	}

	/**
	 * @return the diagram with the given id
	 */
	@SuppressWarnings("unchecked")
	public static <T extends EObject> T findDiagram(long id) {
		// Unchecked: a wrong T fails only where the caller assigns the result, with
		// ClassCastException.
		return (T) getObjectById(id);
	}
}
