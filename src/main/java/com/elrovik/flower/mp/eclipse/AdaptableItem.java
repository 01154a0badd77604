package com.elrovik.flower.mp.eclipse;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.PlatformUI;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.modelprocessing.FlowerException;

/**
 * Editing domain of a model file of the workspace, as held by the {@link AdapterFactoryRegistry}.
 */
public class AdaptableItem extends EditingDomainUtil {

	private EditorSaveable saveable;

	/**
	 * The resource URI is the platform resource URI of the file's full path, encoded.
	 */
	public AdaptableItem(FlowerDefinition definition, IFile file, boolean editable) throws FlowerException {
		super(definition, URI.createPlatformResourceURI(file.getFullPath().toString(), true), true, true, file);
		// A false result marks the model resource read-only.
		if (!validateFlags(editable ? 4 : 0)) {
			getResourceToReadOnlyMap().put(modelResource, Boolean.TRUE);
		}
	}

	/**
	 * @param flags 4 when the file may be edited
	 * @return whether the model may be edited
	 */
	protected boolean validateFlags(int flags) throws FlowerException {
		// Bit 4 set means editable: 4 gives true, 0 gives false.
		return (flags & 4) != 0;
	}

	public IFile getFile() {
		return file;
	}

	static IFile getFile(AdaptableItem item) {
		return item.file;
	}

	static IFile getIconSource(AdaptableItem item) {
		return item.file;
	}

	static IFile getLabelSource(AdaptableItem item) {
		return item.file;
	}

	static IFile getIdentity(AdaptableItem item) {
		return item.file;
	}

	static String getName(AdaptableItem item) {
		return item.file.getName();
	}

	/**
	 * @return the root objects of the model
	 */
	public List<EObject> getAdaptedObject() {
		return modelResource.getContents();
	}

	public EditorSaveable getSaveable() {
		// One saveable per item, made on the first request.
		if (saveable == null) {
			saveable = new EditorSaveable(this);
		}
		return saveable;
	}

	/**
	 * Saves the model in a workspace operation; the registry ignores the change of the file.
	 */
	public void saveModel(IProgressMonitor monitor) {
		// While the file is listed, the registry does not reload it on the change the save makes.
		// finally unlists it even when the save fails.
		AdapterFactoryRegistry.instance.getRunningOperations().add(file);
		try {
			new EditorSaveOperation(this).run(monitor);
			// Without a running workbench, no done notice is posted.
			if (PlatformUI.isWorkbenchRunning())
				PlatformUI.getWorkbench().getDisplay().asyncExec(new SaveDoneRunnable(this));
		} catch (InvocationTargetException e) {
			// The cause of a failed operation is rethrown unchecked.
			throw new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		} finally {
			AdapterFactoryRegistry.instance.getRunningOperations().remove(file);
		}
	}

	/**
	 * @return the log of the commands done on the model: its command stack
	 */
	public CommandTracker getLog() {
		return getCommandTracker();
	}

	public void saveResources() {
		try {
			save();
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Loads the model again from its file.
	 */
	public void update() {
		refresh(this);
	}
}
