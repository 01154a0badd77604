/*
 * Shows the elements that a content provider yields for one input as a checkbox table, and returns
 * the checked ones as the dialog result. The constructor stores the input, the providers and the
 * message. createDialogArea builds the viewer, feeds it the input and checks the initial
 * selections. okPressed asks the content provider for the elements again and keeps those that are
 * checked. When FlowerDiagramEditor.skipChecks is set, the constructor leaves the label provider
 * unset, initial checks and the dialog font are skipped, and OK returns without setting a result
 * or closing.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SelectionDialog;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * Dialog that lets the user check elements from a list.
 */
public class CheckedListDialog extends SelectionDialog {
    /**
     * The same input goes to viewer.setInput and to contentProvider.getElements in okPressed, so
     * the result is drawn from the list the user saw.
     */
    private Object input;
    private ILabelProvider labelProvider;
    private IStructuredContentProvider contentProvider;
    /**
     * Null until createDialogArea runs; getViewer and okPressed both rely on it having been built.
     */
    CheckboxTableViewer viewer;
    private static final int HEIGHT_HINT = 250;
    private static final int WIDTH_HINT = 300;

    /**
     * Creates a new list selection dialog.
     */
    public CheckedListDialog(Shell parent, Object input,
            IStructuredContentProvider contentProvider,
            ILabelProvider labelProvider, String message) {
        super(parent);
        setTitle(WorkbenchMessages.ListSelection_title);
        this.input = input;
        this.contentProvider = contentProvider;
        // With skipChecks set, labelProvider stays null and the message argument is ignored;
        // otherwise a non-null message returns early so the default below is not applied.
        if (!FlowerDiagramEditor.skipChecks) {
            this.labelProvider = labelProvider;
            if (message != null) {
                setMessage(message);
                return;
            }
        }
        // Reached when message is null or skipChecks is set.
        setMessage(WorkbenchMessages.ListSelection_message);
    }

    /*
     * (non-Javadoc)
     * selects initial elements on this dialog
     */
    private void selectInitialElements() {
        // With skipChecks set, only the first initial element gets checked because the loop breaks
        // after one pass.
        Iterator iter = getInitialElementSelections().iterator();
        while (iter.hasNext()) {
            Object element = iter.next();
            viewer.setChecked(element, true);          
            if (FlowerDiagramEditor.skipChecks) {
                break;
            }
        }
        
        
    }
    
    /* (non-Javadoc)
     * Method declared on Window.
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell,
                "");
    }

    /*
     * (non-Javadoc)
     * Method declared on Dialog.
     */
    protected Control createDialogArea(Composite parent) {
        // page group
        Composite composite = (Composite) super.createDialogArea(parent);
        // Font metrics are initialized here so that dialog-unit conversions in the children
        // created below can use them.
        initializeDialogUnits(composite);
        createMessageArea(composite);
        // SWT.CHECK is combined with getTableStyle, which gives a border by default, so subclasses
        // can change the table style without rebuilding this method.
        viewer = new SingleCheckTableViewer(this,
            new Table(composite, SWT.CHECK | getTableStyle()));
        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint = HEIGHT_HINT;
        data.widthHint = WIDTH_HINT;
        viewer.getTable().setLayoutData(data);
        // Both providers are set before setViewerInput, because a JFace structured viewer needs
        // its content provider when the input is set.
        viewer.setLabelProvider(labelProvider);
        viewer.setContentProvider(contentProvider);
        setViewerInput();
        // With skipChecks set, the initial checks and Dialog.applyDialogFont are both skipped.
        if (FlowerDiagramEditor.skipChecks) {
            return composite;
        }
        if (!getInitialElementSelections().isEmpty()) {
            selectInitialElements();
        }

        Dialog.applyDialogFont(composite);
        
        return composite;
    }

    /**
     * Returns the viewer used to show the list.
     * 
     * @return the viewer, or <code>null</code> if not yet created
     */
    protected CheckboxTableViewer getViewer() {
        return viewer;
    }

    /**
     * Set the input for the viewer and show them.
     */
    private void setViewerInput() {
        viewer.setInput(input);
    }
    
    /*
     * (non-Javadoc)
     * Method declared on Dialog.
     */
    protected void okPressed() {
        // The result follows the provider's order, not the order of checking; for example, if the
        // provider gives [a, b, c] and c then a are checked, the result is [a, c].
        Object[] objects = contentProvider.getElements(input);
        // With skipChecks set, this returns before setResult and super.okPressed, so the dialog
        // stays open and any earlier result is kept.
        if (FlowerDiagramEditor.skipChecks) {
            return;
        }
        // A null element array leaves the earlier result untouched, but the dialog still closes.
        if (objects != null) {
            List checkedElements = new ArrayList();
            for (int i = 0; i < objects.length; i++) {
                Object element = objects[i];
                if (viewer.getChecked(element)) {
                    checkedElements.add(element);
                }
            }
            setResult(checkedElements);
        }
        
        super.okPressed();
    }

    /**
     * Hook for subclasses; the value is ORed with SWT.CHECK when the table is created.
     */
    protected int getTableStyle() {
    	return SWT.BORDER;
    }
}
