/*
 * Picks the editing domain implementation from one flag, and holds a static enabled switch that
 * createEditingDomain itself does not read.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.modelprocessing.FlowerException;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.edit.domain.EditingDomain;

public class EditingDomainFactory {
	
	/**
	 * Shared by the whole process and false until setEnabled is called.
	 */
	private static boolean enabled = false;

	public static EditingDomain createEditingDomain(boolean inWorkspace, FlowerDefinition definition, IFile file, boolean editable) throws FlowerException {
		// True builds a WorkspaceEditingDomain, which overrides flag validation. False builds a
		// plain AdaptableItem. Both receive the same three arguments and may throw
		// FlowerException.
		if (inWorkspace) {
			return new WorkspaceEditingDomain(definition, file, editable);
		} else {
			return new AdaptableItem(definition, file, editable);
		}
	}
	
	public static void setEnabled(boolean b) {
		enabled = b;
	}

	public static boolean isEnabled() {
		return enabled;
	}

}
