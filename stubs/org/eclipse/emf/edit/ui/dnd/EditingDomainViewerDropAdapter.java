// Stands in for org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter of EMF Edit UI (not served with its
// dependencies): drops the dragged objects onto a viewer item by the editing domain's drag and drop command.
package org.eclipse.emf.edit.ui.dnd;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.emf.edit.command.DragAndDropFeedback;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.TreeItem;

public class EditingDomainViewerDropAdapter extends DropTargetAdapter {

	protected EditingDomain domain;

	protected Viewer viewer;

	protected Collection<?> source;

	protected Command command;

	public EditingDomainViewerDropAdapter(EditingDomain domain, Viewer viewer) {
		this.domain = domain;
		this.viewer = viewer;
	}

	protected int getAutoFeedback() {
		// Lacks DND.FEEDBACK_SELECT, which EMF's adapter includes, so the target item is not
		// highlighted.
		return DND.FEEDBACK_SCROLL | DND.FEEDBACK_EXPAND;
	}

	public void dragEnter(DropTargetEvent event) {
		Object data = LocalTransfer.getInstance().nativeToJava(event.currentDataType);
		source = data instanceof IStructuredSelection ? new ArrayList<Object>(((IStructuredSelection) data).toList()) : null;
		dragOver(event);
	}

	/**
	 * Makes the drag and drop command for the item under the pointer and shows whether it can run.
	 */
	public void dragOver(DropTargetEvent event) {
		if (command != null) {
			command.dispose();
		}
		command = null;
		if (domain == null || source == null) {
			event.detail = DND.DROP_NONE;
			return;
		}
		float location = 0.5F;
		if (event.item instanceof TreeItem) {
			Rectangle bounds = ((TreeItem) event.item).getBounds();
			Point point = viewer.getControl().toControl(event.x, event.y);
			location = bounds.height == 0 ? 0.5F : (float) (point.y - bounds.y) / bounds.height;
		}
		Object target = event.item == null ? null : event.item.getData();
		command = DragAndDropCommand.create(domain, target, location, event.operations,
				event.detail == DND.DROP_NONE ? DND.DROP_MOVE : event.detail, source);
		if (command.canExecute()) {
			if (command instanceof DragAndDropFeedback) {
				event.detail = ((DragAndDropFeedback) command).getOperation();
				event.feedback |= ((DragAndDropFeedback) command).getFeedback();
			}
			event.feedback |= getAutoFeedback();
		} else {
			event.detail = DND.DROP_NONE;
		}
	}

	public void dragLeave(DropTargetEvent event) {
		if (command != null) {
			command.dispose();
		}
		command = null;
	}

	/**
	 * Makes the command again for the dropped data (some platforms leave the drag before the drop) and runs it.
	 */
	public void drop(DropTargetEvent event) {
		if (event.data instanceof IStructuredSelection) {
			source = new ArrayList<Object>(((IStructuredSelection) event.data).toList());
		}
		dragOver(event);
		if (command != null && command.canExecute()) {
			domain.getCommandStack().execute(command);
		} else {
			event.detail = DND.DROP_NONE;
		}
		command = null;
		source = null;
	}
}
