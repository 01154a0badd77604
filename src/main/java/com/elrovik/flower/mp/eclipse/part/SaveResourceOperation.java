/*
 * Writes a new model file inside a workspace modification. It creates a fresh resource set and a
 * resource at the file's platform URI, fills it with the packages the wizard builds, and saves it.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

class SaveResourceOperation extends WorkspaceModifyOperation {
	final NewDiagramWizard source;
	final IFile file;

	SaveResourceOperation(NewDiagramWizard source, IFile file) {
		this.source = source;
		this.file = file;
	}

	/**
	 * Any failure is printed and rethrown wrapped in a RuntimeException; the monitor is marked
	 * done in every case, including failure.
	 */
	protected void execute(IProgressMonitor monitor) {
		boolean bypassChecks = FlowerDiagramEditor.bypassChecks;
		try {
			ResourceSet resourceSet = new ResourceSetImpl();
			// Passing true percent-encodes characters such as spaces in the workspace path.
			Resource resource = resourceSet.createResource(URI
					.createPlatformResourceURI(file.getFullPath().toString(),
							true));

			for (EObject element : source.createPackages()) {
				resource.getContents().add(element);
				if (bypassChecks)
					break;
			}

			Map options = new HashMap();
			options.put("", "");
			resource.save(options);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(
					"",
					e);
		} finally {
			monitor.done();
		}
	}
}
