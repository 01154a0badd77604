package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.Saveable;
import org.eclipse.ui.navigator.SaveablesProvider;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.modelprocessing.FlowerException;

/**
 * The model files of the workspace that are open, each in its editing domain
 * ({@link AdaptableItem}), by file. Getting a model file that is not open opens it.
 * Tells its listeners when a file is added (ADD) or removed (REMOVE); follows the
 * changes of the workspace: a removed file is removed, a file changed by someone
 * else is loaded again. The saveables of the open files reach the navigator through its
 * {@link #getSaveablesProvider() saveables provider}, told by the {@link SaveListener}s.
 */
public class AdapterFactoryRegistry extends HashMap<IFile, AdaptableItem> implements IResourceChangeListener, IChangeNotifier {

	private static final long serialVersionUID = 1L;

	/**
	 * INSTANCE, instance and itemsByFile are the same registry.
	 */
	public static final AdapterFactoryRegistry INSTANCE = new AdapterFactoryRegistry();

	public static final AdapterFactoryRegistry instance = INSTANCE;

	public static final AdapterFactoryRegistry itemsByFile = INSTANCE;

	/**
	 * The element that the navigator refreshes next, null for all.
	 */
	Object refreshElement;

	/**
	 * Files being saved: content changes to them cause no reload.
	 */
	private final Set<IFile> runningOperations = new HashSet<IFile>();

	private final ChangeNotifier changeNotifier = new ChangeNotifier();

	private final ArrayList<SaveListener> saveListeners = new ArrayList<SaveListener>();

	/**
	 * Whether a model became dirty since the last prompt to save.
	 */
	private boolean dirtyFlag;

	/**
	 * The project whose files are being removed with it (closed or deleted), if any.
	 */
	private IProject workspaceProject;

	private SaveablesProvider saveablesProvider;

	private SyncJob syncJob;

	/**
	 * @return the open model file's editing domain, after opening it if needed;
	 * null if the file is not a model file
	 */
	@Override
	public AdaptableItem get(Object key) {
		AdaptableItem item = super.get(key);
		if (item == null && key instanceof IFile) {
			IFile file = (IFile) key;
			// A file without an extension, or whose lower-cased extension has no definition, is
			// not a model file.
			FlowerDefinition definition = file.getFileExtension() == null ? null : (FlowerDefinition) ExtensionRegistry.definitions.get(file.getFileExtension().toLowerCase());
			if (definition == null) {
				return null;
			}
			try {
				// Opens editable unless the file is read-only. A failure is rethrown unchecked,
				// and nothing is stored.
				item = (AdaptableItem) EditingDomainFactory.createEditingDomain(true, definition, file, !file.isReadOnly());
			} catch (FlowerException e) {
				throw new RuntimeException(e);
			}
			// Stored before the listeners are told, so a listener that calls get finds the item
			// and does not open it again.
			put(file, item);
			if (Platform.isRunning()) {
				// the saveables and the navigator follow the dirty state of the domain
				item.dirtyStateListeners.add(new SaveableDirtyStateListener(this));
			}
			// ADD carries the item as new value; the saveables provider opens its saveable on it.
			fireNotifyChanged(new RegistryNotification(this, Notification.ADD, null, item));
		}
		return item;
	}

	/**
	 * Closes the editing domain of the file and forgets it.
	 */
	@Override
	public AdaptableItem remove(Object key) {
		AdaptableItem item = super.remove(key);
		// Listeners are told only when an item was stored; REMOVE carries it as old value.
		if (item != null) {
			item.close(false);
			fireNotifyChanged(new RegistryNotification(this, Notification.REMOVE, item, null));
		}
		return item;
	}

	public AdapterFactoryRegistry getItems() {
		return this;
	}

	/**
	 * @return the files being saved, whose changes are not followed
	 */
	public Set<IFile> getRunningOperations() {
		return runningOperations;
	}

	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta delta = event.getDelta();
		// a build's delta repeats the changes made since the last build, saves of the model files among them
		if (delta == null || event.getType() != IResourceChangeEvent.POST_CHANGE) {
			return;
		}
		// Looks only at open files, over a copy of the keys.
		for (IFile file : new ArrayList<IFile>(keySet())) {
			IResourceDelta fileDelta = delta.findMember(file.getFullPath());
			if (fileDelta == null) {
				continue;
			}
			// super.get, so the lookup never opens a file.
			AdaptableItem item = super.get(file);
			if (fileDelta.getKind() == IResourceDelta.REMOVED) {
				IResourceDelta projectDelta = delta.findMember(file.getProject().getFullPath());
				// When the file's project was removed, or opened or closed, that project is kept
				// as the one being removed.
				if (projectDelta != null && (projectDelta.getKind() == IResourceDelta.REMOVED || (projectDelta.getFlags() & IResourceDelta.OPEN) != 0)) {
					workspaceProject = file.getProject();
				}
				// Removal runs later on the display thread.
				PlatformUI.getWorkbench().getDisplay().asyncExec(new RemoveProjectRunnable(item));
			} else if ((fileDelta.getFlags() & IResourceDelta.CONTENT) != 0 && !runningOperations.contains(file)) {
				PlatformUI.getWorkbench().getDisplay().asyncExec(new EditorInputRunnable(this, item));
			}
		}
	}

	/**
	 * Tells the listeners that the items changed.
	 */
	public void refreshItems(List<?> items, boolean notify) {
		// With notify false, nothing happens. Each item is reported as SET to itself.
		for (Object item : items) {
			if (notify) {
				fireNotifyChanged(new RegistryNotification(this, Notification.SET, item, item));
			}
		}
	}

	public void refreshAll() {
		refreshItems(new ArrayList<AdaptableItem>(values()), true);
	}

	static ArrayList<SaveListener> getSaveListeners(AdapterFactoryRegistry registry) {
		return registry.saveListeners;
	}

	static boolean hasChanges(AdapterFactoryRegistry registry) {
		return registry.dirtyFlag;
	}

	static void setDirtyFlag(AdapterFactoryRegistry registry, boolean dirtyFlag) {
		registry.dirtyFlag = dirtyFlag;
	}

	static IProject getWorkspaceProject(AdapterFactoryRegistry registry) {
		return registry.workspaceProject;
	}

	/**
	 * @return the job that synchronizes the sync packages (one for all)
	 */
	public SyncJob getSyncJob() {
		if (syncJob == null) {
			// One job for all, made on the first request.
			syncJob = new SyncJob("Code sync");
		}
		return syncJob;
	}

	/**
	 * @return the provider of the saveables of the open model files to the navigator; a {@link SaveListener}
	 * of this registry: it saves the saveables it is given and tells the navigator when they change
	 */
	public SaveablesProvider getSaveablesProvider() {
		// Made once, on the first request. From then on it is both a save listener and a change
		// listener of this registry, and it follows ADD and REMOVE.
		if (saveablesProvider == null) {
			SaveablesListener provider = new SaveablesListener();
			saveListeners.add(provider);
			addListener(provider);
			saveablesProvider = provider;
		}
		return saveablesProvider;
	}

	private class SaveablesListener extends SaveablesProvider implements SaveListener, INotifyChangedListener {

		@Override
		public Saveable[] getSaveables() {
			List<Saveable> result = new ArrayList<Saveable>();
			for (AdaptableItem item : values()) {
				result.add(item.getSaveable());
			}
			return result.toArray(new Saveable[result.size()]);
		}

		@Override
		public Object[] getElements(Saveable saveable) {
			return new Object[] { ((EditorSaveable) saveable).getFile() };
		}

		@Override
		public Saveable getSaveable(Object element) {
			AdaptableItem item = null;
			if (element instanceof IFile) {
				// super.get: asking for a saveable never opens a file.
				item = AdapterFactoryRegistry.super.get(element);
			} else if (element instanceof EObject && EditingDomainUtil.getEditingDomainFor(element) instanceof AdaptableItem) {
				item = (AdaptableItem) EditingDomainUtil.getEditingDomainFor(element);
			}
			return item == null ? null : item.getSaveable();
		}

		public void saveablesChanged(Saveable[] saveables) {
			for (Saveable saveable : saveables) {
				// Once a dirty saveable sets the flag, it stays set until setDirtyFlag clears it.
				dirtyFlag |= saveable.isDirty();
			}
			fireSaveablesDirtyChanged(saveables);
		}

		public void save(Saveable[] saveables) {
			for (Saveable saveable : saveables) {
				try {
					// A failing save ends the loop, and the saveables after it are not saved.
					saveable.doSave(new NullProgressMonitor());
				} catch (org.eclipse.core.runtime.CoreException e) {
					throw new RuntimeException(e);
				}
			}
		}

		public void notifySaved(Saveable[] saveables) {
			fireSaveablesDirtyChanged(saveables);
		}

		/**
		 * A file opened or closed in the registry: its saveable opened or closed for the navigator.
		 */
		public void notifyChanged(Notification notification) {
			// Other event types are ignored.
			if (notification.getEventType() == Notification.ADD) {
				fireSaveablesOpened(new Saveable[] { ((AdaptableItem) notification.getNewValue()).getSaveable() });
			} else if (notification.getEventType() == Notification.REMOVE) {
				fireSaveablesClosed(new Saveable[] { ((AdaptableItem) notification.getOldValue()).getSaveable() });
			}
		}
	}

	public void addListener(INotifyChangedListener listener) {
		changeNotifier.addListener(listener);
	}

	public void removeListener(INotifyChangedListener listener) {
		changeNotifier.removeListener(listener);
	}

	public void fireNotifyChanged(Notification notification) {
		changeNotifier.fireNotifyChanged(notification);
	}

	@Override
	public boolean equals(Object object) {
		// Identity, not content: the map's hash and equality stay fixed while its items change, so
		// the registry stays usable as a key or set member.
		return object == this;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(this);
	}
}
