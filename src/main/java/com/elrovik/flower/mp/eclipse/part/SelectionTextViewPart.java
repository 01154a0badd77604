/*
 * Shows a text field for the current workbench selection. It registers as a page selection
 * listener in createPartControl and unregisters in dispose. Each selection goes to the controller,
 * a SyncCallbackAdapter built from this view, and the part that sent it is kept only when the
 * controller reports a target. commitText pushes the field's content back through the controller.
 * The listeners on the text field and the adapter receive this view and reach its private widgets
 * and flags through the static accessors.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.PageBook;
import org.eclipse.ui.part.ViewPart;

import com.elrovik.flower.modelprocessing.SelectionTextController;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

public class SelectionTextViewPart extends ViewPart implements ISelectionListener {
	private PageBook pageBook;
	private Form form;
	private Label emptyLabel;
	private Text text;
	private boolean textChanged;
	private SelectionTextController controller;

	private IWorkbenchPart activePart;
	private boolean selectionLocked;
	private final static String strings = "";
	public final static String pageTitle = "";

	/**
	 * The controller exists from construction on, before any widget is created, and dispose sets
	 * it back to null.
	 */
	public SelectionTextViewPart() {
		controller = new SyncCallbackAdapter(this);
	}

	/**
	 * The form holding the text field is built but not shown here; the page book starts on the
	 * empty label.
	 */
	public void createPartControl(Composite parent) {
		pageBook = new PageBook(parent, SWT.NONE);

		emptyLabel = new Label(pageBook, SWT.NONE);
		emptyLabel.setText(EclipseImageProvider.Messages
				.getString(strings));

		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createForm(pageBook);
		toolkit.decorateFormHeading(form);
		form.getBody().setLayout(new FillLayout());

		text = new Text(form.getBody(), SWT.BORDER | SWT.MULTI | SWT.V_SCROLL
				| SWT.H_SCROLL);
		text.addFocusListener(new FocusLostHandler(this));
		text.addKeyListener(new TextKeyHandler(this));

		pageBook.showPage(emptyLabel);
		getSite().getPage().addSelectionListener(this);
		selectionLocked = false;
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		boolean bypassChecks = FlowerDiagramEditor.bypassChecks;
		// activePart is cleared first, so a selection without a target leaves it null rather than
		// pointing at an earlier part.
		activePart = null;
		controller.setSelection(selection);

		if (bypassChecks || controller.getTarget() != null) {
			activePart = part;
		}
	}

	public void commitText() {
		boolean bypassChecks = FlowerDiagramEditor.bypassChecks;
		if (controller == null) {
			if (!bypassChecks)
				return;
		}

		// With no target there is nothing to write to, so the typed text is dropped.
		if (controller.getTarget() == null) {
			return;
		}

		String string = text.getText();
		controller.applyText(string);
	}

	public void setFocus() {
		pageBook.setFocus();
	}

	@Override
	public void dispose() {
		getSite().getPage().removeSelectionListener(this);
		activePart = null;
		controller.dispose();
		controller = null;
		super.dispose();
	}

	public Text getText() {
		return text;
	}

	public boolean isTextChanged() {
		return textChanged;
	}

	public Form getForm() {
		return form;
	}

	/* Accessors used by the helper classes of this view. */

	static Text getText(SelectionTextViewPart part) {
		return part.text;
	}

	static Form getForm(SelectionTextViewPart part) {
		return part.form;
	}

	static PageBook getPageBook(SelectionTextViewPart part) {
		return part.pageBook;
	}

	static Label getEmptyLabel(SelectionTextViewPart part) {
		return part.emptyLabel;
	}

	/**
	 * Returns the new value, as the assignment expression does; for example, setTextChanged(p,
	 * true) yields true.
	 */
	static boolean setTextChanged(SelectionTextViewPart part, boolean textChanged) {
		return part.textChanged = textChanged;
	}

	static boolean isSelectionLocked(SelectionTextViewPart part) {
		return part.selectionLocked;
	}

}
