// Stands in for org.eclipse.emf.common.ui.viewer.IViewerProvider of EMF Common UI (not served): a part that has a viewer.
package org.eclipse.emf.common.ui.viewer;

import org.eclipse.jface.viewers.Viewer;

public interface IViewerProvider {

	Viewer getViewer();
}
