package com.elrovik.flower.mp.eclipse.part;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.RedoAction;
import org.eclipse.emf.edit.ui.action.UndoAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class UndoRedoSelectionProvider implements ISelectionProvider, CommandStackListener {
    
    private Collection<ISelectionChangedListener> selectionChangedListeners = new ArrayList<ISelectionChangedListener>();
    private ISelection selection = StructuredSelection.EMPTY;
    private IActionBars actionBars;
    private UndoAction undoAction;
    private RedoAction redoAction;
    private EditingDomain editingDomain;
    private ISelection lastSelection;

    /**
     * Keys of the shared images used for the undo and redo actions, stored scrambled.
     */
    private static final String[] IMAGE_IDS;

    static {
        String[] ids = new String[2];
        ids[0] = unscramble("");
        ids[1] = unscramble("");
        IMAGE_IDS = ids;
    }

    private static String unscramble(String scrambled) {
        char[] chars = scrambled.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 95;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 27;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    public UndoRedoSelectionProvider(IActionBars actionBars) {
        this.actionBars = actionBars;
        initActions();
    }

    private void initActions() {
        ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

        undoAction = new UndoAction();
        undoAction.setImageDescriptor(sharedImages.getImageDescriptor(IMAGE_IDS[0]));
        
        redoAction = new RedoAction();
        redoAction.setImageDescriptor(sharedImages.getImageDescriptor(IMAGE_IDS[1]));
    }

    private void scheduleRefresh() {
        Display display = PlatformUI.getWorkbench().getDisplay();
        display.asyncExec(new PartRefreshRunnable(this));
    }

    /**
     * Refresh the undo and redo actions, both in the toolbar and in the menues:
     * updates the editing domain, then points the actions to it, or disables
     * them when there is none.
     */
    private void refreshActions() {
        updateEditingDomain();

        if (editingDomain != null) {
            undoAction.setEditingDomain(editingDomain);
            undoAction.update();
            redoAction.setEditingDomain(editingDomain);
            redoAction.update();
        } else {
            undoAction.setEnabled(false);
            redoAction.setEnabled(false);
        }
    }
    
    private void registerGlobalHandlers() {
        actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
        actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
    }
    
    public void activate() {
        this.scheduleRefresh();
        this.registerGlobalHandlers();

        IActionBars actionBars = this.actionBars; 
        Display display = PlatformUI.getWorkbench().getDisplay();
        display.asyncExec(new ActionBarsUpdater(this, actionBars));
    }

    /**
     * Update the editing domain. The editing domain is taken from the current selection. The selected object (or all selected objects if
     * there are more than one selected) must belong to the same editing domain. An empty selection keeps the current editing domain.
     */
    private void updateEditingDomain() {
        final EditingDomain oldEditingDomain = this.editingDomain;

        if (!selection.equals(lastSelection)) {
        	lastSelection = this.selection;
        	if (this.selection instanceof IStructuredSelection) {
        		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
        		if (structuredSelection.size() > 1) {
        			editingDomain = AdapterFactoryEditingDomain
        					.getEditingDomainFor(structuredSelection.getFirstElement());
        			for (Object selectedObject : structuredSelection.toList()) {
        				if (AdapterFactoryEditingDomain.getEditingDomainFor(selectedObject) != editingDomain) {
        					editingDomain = null;
        					break;
        				}
        			}
        		} else if (structuredSelection.size() == 1) {
        			Object selectedObject = structuredSelection.getFirstElement();
        			editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(selectedObject);
        		}
        	}
        	else editingDomain = null;
        }

        if (editingDomain != oldEditingDomain) {
            refreshForDomain(oldEditingDomain);
            addStackListener(editingDomain);
        }
    }

    private void addStackListener(EditingDomain aDomain) {
        if (aDomain == null) {
            return;
        }

        aDomain.getCommandStack().addCommandStackListener(this);
    }

    /**
     * Asynchronously stops listening to the command stack of the given domain.
     */
    private void refreshForDomain(EditingDomain aDomain) {
        if (aDomain == null) {
            return;
        }

        final EditingDomain domain = aDomain;
        Display display = PlatformUI.getWorkbench().getDisplay();
        display.asyncExec(new CommandStackListenerRemover(this, domain));
    }
    
    public void refreshCurrentDomain() {
        refreshForDomain(editingDomain);
    }

    /**
     * Adds the listener to the collection of listeners who will be notified when
     * the current selection changes, by sending it one of the messages defined
     * in the ISelectionChangedListener interface.
     * 
     * @param listener
     *            a selection changed listener
     */
    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        selectionChangedListeners.add(listener);
    }

    /**
     * Removes the given selection changed listener.
     * 
     * @param listener
     *            a selection changed listener
     */
    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
        selectionChangedListeners.remove(listener);
    }

    /**
     * Returns the current selection for this provider.
     * 
     * @return the current selection
     */
    public ISelection getSelection() {
        return selection;
    }

    /**
     * Sets the current selection for this selection provider.
     * 
     * @param selection
     *            the new selection
     */
    public void setSelection(ISelection selection) {
        this.selection = selection;
        
        Display display = PlatformUI.getWorkbench().getDisplay();
        display.asyncExec(new SelectionChangedNotifier(this));
    }

	/** 
     * @see org.eclipse.emf.common.command.CommandStackListener#commandStackChanged(java.util.EventObject)
     */
    public void commandStackChanged(EventObject event) {
        scheduleRefresh();
    }
    
    static void refreshActionsOf(UndoRedoSelectionProvider provider) {
        provider.refreshActions();
    }

    static Collection<ISelectionChangedListener> listenersOf(UndoRedoSelectionProvider provider) {
        return provider.selectionChangedListeners;
    }
}
