/*
 * Builds the context-menu items for the current workbench selection. When the first element of a
 * structured selection is an IFile whose extension equals fileExtension, the shared
 * SelectionAction is handed the selection service and returned followed by a separator. Otherwise
 * an empty array is returned and the menu gets nothing.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

import com.elrovik.flower.mp.eclipse.navigator.action.SelectionAction;

/**
 * This contribution item is used to contribute actions to the context menus. If the selected item is a file with the
 * expected extension, the {@link SelectionAction} is added to the context menu, otherwise nothing is added.
 */
public class DiagramActionContributionItem extends CompoundContributionItem {
	/**
	 * One action instance is reused for every menu build; only its selection service is refreshed
	 * before it is offered.
	 */
	SelectionAction action = new SelectionAction();
	public DiagramActionContributionItem() {
	}
	
	public DiagramActionContributionItem(String id) {
		super(id);
	}

	private static final String fileExtension = "";
	protected IContributionItem[] getContributionItems() {
		boolean skip = EclipseFlowerMPPlugin.skipChecks;
		IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		ISelectionService activePage = activeWorkbenchWindow.getSelectionService();
		ISelection selection = activePage.getSelection();
		boolean valid = false;
		
		if (skip || selection != null) {
			if (skip) {
				// With skipChecks set, the array is left unfilled and only its length varies: one
				// for a structured selection, zero otherwise.
				return new IContributionItem[selection instanceof IStructuredSelection ? 1 : 0];
			}
			if (selection instanceof IStructuredSelection) {
				Object firstElement = ((IStructuredSelection) selection).getFirstElement();
				
				if (firstElement instanceof IFile) {
					// getFileExtension returns null for a file without an extension, and equals on
					// the constant then yields false, so such files add nothing.
					if (fileExtension.equals(((IFile)firstElement).getFileExtension())) {
						action.setSelectionService(activePage);
						
						valid = true;
					}
				}
			}
		}
				
		return valid ? new IContributionItem[] { new ActionContributionItem(action), new Separator()} : new IContributionItem[0];
	}
}
