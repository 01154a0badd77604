/*
 * Builds the navigator's context menu and global action handlers for model elements. init creates
 * the shared actions from the view site's selection provider. The first fillActionBars call
 * creates the NavigatorPart, SelectionHandler and ElementEditor, and later calls only reinstall
 * them. fillContextMenu assembles the definition actions and the open, generate and edit groups
 * anew each time. Every action reads the selection through getSelection, which replaces relation
 * nodes by their target elements. init must run before either fill method, because both use the
 * actions it creates.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.ElementNode;
import com.elrovik.flower.modelprocessing.FlowerAction;
import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.contributions.FlowerContribution;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.contributions.FlowerMenuContribution;
import com.elrovik.flower.mp.contributions.RootContribution;
import com.elrovik.flower.mp.eclipse.compare.codesync.CodeSyncCompareInput;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionConstants;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.uml2.uml.Element;

/**
 * Action provider of the navigator's model content: the actions of the selected elements' definition
 * ({@link FlowerActionItem}s), the global delete, cut, copy, paste, undo and redo actions
 * ({@link GlobalActionHandlers}, kept apart from the in-place editor's text by {@link NavigatorPart}),
 * and rename in place ({@link ElementEditor}).
 */
public class ActionContext extends CommonActionProvider {

	/**
	 * Null unless the view site is an ICommonViewerWorkbenchSite; in that case NavigatorActions is
	 * not set up either.
	 */
	private IViewPart viewPart;

	private ISelectionProvider selectionProvider;

	private GlobalActionHandlers globalActionHandlers;

	private NavigatorPart navigatorPart;

	private ElementEditor elementEditor;

	private SelectionHandler selectionHandler;

	private DiagramOpenAction openAction;

	private DiagramEditorAction diagramEditorAction;

	private CodeSyncAction codeSyncAction;

	private AddToDiagramAction addToDiagramAction;

	/** shows the last action run on the selection, where a part places it */
	private final Checks checks = new Checks();

	/**
	 * Edits in place only the first selected element. It does nothing until fillActionBars has
	 * made an ElementEditor, which happens only under a TreeViewer.
	 */
	private final IAction renameAction = new Action(IDEWorkbenchMessages.RenameResourceAction_text) {
		public void run() {
			Object element = getSelection().getFirstElement();
			if (elementEditor != null && ElementEditor.canEdit(element))
				elementEditor.edit((Element) element);
		}
	};

	/**
	 * Compares the selected code sync element with its sources, in a dialog ({@link CompareDialogRunnable}).
	 */
	private final IAction compareAction = new Action("Compare") {
		public void run() {
			// The cast relies on fillContextMenu offering this action only for a single selected
			// CodeSyncElement.
			CodeSyncCompareInput input = new CodeSyncCompareInput((CodeSyncElement) getSelection().getFirstElement(), new CompareConfiguration());
			// The dialog opens later on the UI thread, after this run has returned.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new CompareDialogRunnable(ActionContext.this, input));
		}
	};

	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		// Used by getSelection whenever no context selection is set, and shared with the global
		// handlers and the add-to-diagram action.
		selectionProvider = site.getViewSite().getSelectionProvider();
		if (site.getViewSite() instanceof ICommonViewerWorkbenchSite)
			viewPart = (IViewPart) ((ICommonViewerWorkbenchSite) site.getViewSite()).getPart();
		globalActionHandlers = new GlobalActionHandlers(selectionProvider);
		openAction = new DiagramOpenAction(this);
		diagramEditorAction = new DiagramEditorAction(this);
		codeSyncAction = new CodeSyncAction(this);
		addToDiagramAction = new AddToDiagramAction(selectionProvider);
		// NavigatorActions.instance is static, so the provider initialized last with a view part
		// replaces any earlier one.
		if (viewPart != null)
			NavigatorActions.instance = new NavigatorActions(viewPart, openAction);
	}

	public IViewPart getViewPart() {
		return viewPart;
	}

	public Checks getChecks() {
		return checks;
	}

	/**
	 * @return the selection of the menu's context, else of the navigator, as {@link #adaptSelection(IStructuredSelection)} gives it
	 */
	public IStructuredSelection getSelection() {
		// The context's selection wins when a context holding a selection is set; otherwise the
		// navigator's current selection is read.
		IStructuredSelection selection = (IStructuredSelection) (getContext() != null && getContext().getSelection() != null
				? getContext().getSelection() : selectionProvider.getSelection());
		return adaptSelection(selection);
	}

	/**
	 * @return the selection with the relation nodes replaced by their target elements
	 */
	public static IStructuredSelection adaptSelection(IStructuredSelection selection) {
		List<Object> result = new ArrayList<Object>();
		// Order and size are kept and duplicates stay. For example, [node, c], where node's
		// selection targets element t, becomes [t, c].
		for (Object element : selection.toList())
			result.add(element instanceof ElementNode ? ((ElementNode) element).getSelection().getTarget() : element);
		return new StructuredSelection(result);
	}

	/**
	 * The navigator fills the action bars again at each selection: the actions are made once, then set again.
	 */
	@Override
	public void fillActionBars(IActionBars actionBars) {
		// A non-null navigatorPart marks a later fill, which only installs the handlers and part
		// made by the first fill on the given bars.
		if (navigatorPart != null) {
			globalActionHandlers.installActionBars(actionBars);
			navigatorPart.install();
		} else {
			globalActionHandlers.initActionBars(actionBars);
			navigatorPart = new NavigatorPart(actionBars);
			// The six global actions and the NavigatorPart go to one SelectionHandler, created
			// once and disposed by dispose.
			selectionHandler = new SelectionHandler(getActionSite().getStructuredViewer(), actionBars, new IAction[] {
				globalActionHandlers.deleteAction, globalActionHandlers.cutAction, globalActionHandlers.copyAction,
				globalActionHandlers.pasteAction, globalActionHandlers.undoAction, globalActionHandlers.redoAction }, navigatorPart);
			// Under any other viewer kind, elementEditor stays null and rename does nothing.
			if (getActionSite().getStructuredViewer() instanceof TreeViewer)
				elementEditor = new ElementEditor((TreeViewer) getActionSite().getStructuredViewer(), navigatorPart);
		}
		// Rename and open are set on every fill so that they follow the current selection. OPEN is
		// cleared to null while openAction is disabled, so a double click then does nothing.
		actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(), renameAction);
		// double click opens the selected diagrams
		actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN, openAction.isEnabled() ? openAction : null);
	}

	/**
	 * @return the enabled actions of the selected elements' definition, as menu items
	 */
	public List<ContributionAction> getActions() {
		List<ContributionAction> actions = new ArrayList<ContributionAction>();
		IStructuredSelection selection = getSelection();
		// Any selected object that is not an EObject, such as a file, yields no definition actions
		// at all.
		for (Object element : selection.toList())
			if (!(element instanceof EObject))
				return actions;
		// The editing domain of the first element decides the definition used for the whole
		// selection; an empty selection gives no domain and so no actions.
		EditingDomainUtil domain = selection.isEmpty() ? null : EditingDomainUtil.getEditingDomain((EObject) selection.getFirstElement());
		if (domain == null)
			return actions;
		for (Object action : domain.getFlowerDefinition().getActionsById().values()) {
			// Entries of getActionsById that are not FlowerActions are skipped.
			if (!(action instanceof FlowerAction))
				continue;
			FlowerActionItem item = createItem((FlowerAction) action);
			// Items with children become NavigatorSubMenus. Only enabled contributions are kept,
			// so inapplicable actions are left out of the menu rather than shown disabled.
			ContributionAction contribution = item.getChildren() != null ? new NavigatorSubMenu(item) : item;
			if (contribution.isEnabled())
				actions.add(contribution);
		}
		return actions;
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		IStructuredSelection selection = getSelection();
		for (ContributionAction action : getActions()) {
			// Contributions that are not IActions are added as NavigatorSubMenus, the only other
			// kind that getActions makes.
			if (action instanceof IAction)
				menu.appendToGroup(ICommonMenuConstants.GROUP_NEW, (IAction) action);
			else
				menu.appendToGroup(ICommonMenuConstants.GROUP_NEW, (NavigatorSubMenu) action);
		}
		// For an empty selection, or one whose first element is not a model element, the menu ends
		// here; getActions has already returned nothing for both cases.
		if (selection.isEmpty() || !(selection.getFirstElement() instanceof EObject))
			return;
		if (openAction.isEnabled())
			menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN, openAction);
		if (diagramEditorAction.isEnabled())
			menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN, diagramEditorAction);
		if (addToDiagramAction.isEnabled())
			menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN, addToDiagramAction);
		if (codeSyncAction.isEnabled())
			menu.appendToGroup(ICommonMenuConstants.GROUP_GENERATE, codeSyncAction);
		// Compare needs exactly one selected CodeSyncElement, because its run casts the first
		// element.
		if (selection.size() == 1 && selection.getFirstElement() instanceof CodeSyncElement)
			menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN, compareAction);
		// the diagram actions of the contributions (registered by EclipseFlowerPlatformActionsContributor)
		for (FlowerContribution contribution : FlowerContributionRepository.INSTANCE.getContributionIdToContributionMap().values()) {
			// The repository is read on each fill, so contributions registered after init still
			// appear.
			if (contribution instanceof AsyncDiagramAction) {
				FlowerActionWrapper action = new FlowerActionWrapper((AsyncDiagramAction) contribution, selectionProvider);
				if (action.isEnabled())
					menu.appendToGroup(ICommonMenuConstants.GROUP_OPEN, action);
			} else if (contribution instanceof FlowerMenuContribution && !(contribution instanceof RootContribution)) {
				// the code-sync menus, with the actions that apply to the selection
				ImageMenuManager subMenu = new ImageMenuManager(contribution.getLabel());
				for (FlowerContribution subContribution : ((FlowerMenuContribution) contribution).getSubContributions()) {
					if (subContribution instanceof FlowerAction2) {
						FlowerActionWrapper action = new FlowerActionWrapper((FlowerAction2) subContribution, selectionProvider);
						if (action.isEnabled())
							subMenu.add(action);
					}
				}
				// A submenu with no enabled action for the selection is left out.
				if (!subMenu.isEmpty())
					menu.appendToGroup(ICommonMenuConstants.GROUP_GENERATE, subMenu);
			}
		}
		// The four edit actions are added together, depending on cutAction alone.
		if (globalActionHandlers.cutAction != null) {
			menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, globalActionHandlers.cutAction);
			menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, globalActionHandlers.copyAction);
			menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, globalActionHandlers.pasteAction);
			menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, globalActionHandlers.deleteAction);
		}
		// Enabled only for a single element that ElementEditor accepts; the action is added to the
		// menu either way.
		renameAction.setEnabled(selection.size() == 1 && ElementEditor.canEdit(selection.getFirstElement()));
		menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, renameAction);
	}

	@Override
	public void dispose() {
		// selectionHandler is created only by fillActionBars, so a provider disposed before any
		// fill has nothing to dispose.
		if (selectionHandler != null)
			selectionHandler.dispose();
	}

	/**
	 * @return the item of the action, with the items of its sub actions as children
	 */
	private FlowerActionItem createItem(FlowerAction action) {
		// Builds the item tree depth first. An action with sub actions A and B becomes an item
		// whose children are items for A and B, each built the same way, and every item gets this
		// provider as its editing target.
		FlowerActionItem item = new FlowerActionItem(action, false);
		if (action.getSubActions() != null) {
			List<FlowerActionItem> children = new ArrayList<FlowerActionItem>();
			for (FlowerAction subAction : action.getSubActions())
				children.add(createItem(subAction));
			item.setChildren(children);
		}
		item.setEditingTarget(this);
		return item;
	}
}
