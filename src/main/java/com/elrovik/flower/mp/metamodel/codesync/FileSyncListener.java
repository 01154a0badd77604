/*
 * Callback that receives the changed files and inherits an enablement check.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.modelprocessing.EnablementCheck;

import java.util.List;

import org.eclipse.core.resources.IFile;

public interface FileSyncListener extends EnablementCheck {
	
	void onFilesChanged(List<IFile> files);
	
}
