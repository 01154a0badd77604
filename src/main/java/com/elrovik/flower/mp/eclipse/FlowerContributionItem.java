/*
 * Fills a dynamic menu from the current workbench selection. When the first selected element is a
 * file whose extension is a key in ExtensionRegistry.definitions, it returns the navigator action
 * followed by a separator. Any other selection yields an empty array, so nothing is contributed.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.mp.eclipse.navigator.action.NavigatorAction;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

public class FlowerContributionItem extends CompoundContributionItem {

	public FlowerContributionItem() {
		super();
	}

	public FlowerContributionItem(String id) {
		super(id);
	}

	protected IContributionItem[] getContributionItems() {
		ISelectionService service = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService();
		ISelection sel = service.getSelection();
		IFile f = null;
		// contribute only for files whose extension has a registered definition
		if (sel != null && sel instanceof IStructuredSelection) {
			// Only the first element is tested. A multi-selection that starts with a matching file
			// still contributes, and one that starts with anything else does not.
			if (((IStructuredSelection) sel).getFirstElement() instanceof IFile) {
				f = (IFile) ((IStructuredSelection) sel).getFirstElement();
				if (ExtensionRegistry.definitions.containsKey(f.getFileExtension())) {
					// The same action instance is returned on every menu fill, so its selection
					// service is set again each time before it is handed out.
					navigatorAction.setSelectionService(service);
					return new IContributionItem[] { new ActionContributionItem(navigatorAction), new Separator() };
				} else return new IContributionItem[0];
			} else return new IContributionItem[0];
		} else return new IContributionItem[0];
	}

	/**
	 * Created once for each contribution item and shared across all of that item's menu fills.
	 */
	NavigatorAction navigatorAction = new NavigatorAction();

}
