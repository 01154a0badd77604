/*
 * Edits an element's text in place over its tree item: edit opens a text field, filled by the
 * element's content assist provider, with a proposal popup fed by getProposals. applyEdit and
 * updateElement pass the typed value to an InplaceEditorUpdate that runs later on the display
 * thread, and the editing flag makes that happen once per edit. editedElement marks which element
 * an apply may still target, and cancelEdit clears it. closeEditor disposes the widgets, and the
 * static accessors let the helper classes read and reset this shared state.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.FlowerDescriptor;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.ContentAssistProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.ContentProposal;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.uml2.uml.Element;

/**
 * In-place editor of an element's text in the navigator's tree, with content assist; Enter applies
 * the text through the element's {@link ContentAssistProvider} ({@link InplaceEditorUpdate}), Escape cancels.
 */
public class ElementEditor implements IContentProposalProvider, ContentAssistContext {

	private final TreeViewer viewer;

	private final NavigatorPart navigatorPart;

	private TreeEditor treeEditor;

	private Text text;

	private ContentProposalAdapter proposalAdapter;

	/**
	 * The element the open edit may still apply to; null after cancelEdit, which makes
	 * updateElement skip and getProposals return nothing.
	 */
	private Element editedElement;

	/** the element selected again when the edit ends */
	private Element focusElement;

	/**
	 * Set once a value has been queued for applying, so a second apply for the same edit is
	 * ignored until a helper resets it through setEditing.
	 */
	private boolean editing;

	public ElementEditor(TreeViewer viewer, NavigatorPart navigatorPart) {
		this.viewer = viewer;
		this.navigatorPart = navigatorPart;
	}

	private static ContentAssistProvider getProvider(Element element) {
		return (ContentAssistProvider) EditingDomainUtil.getEditingDomain(element).getAdapterFactory().adapt(element, ContentAssistProvider.class);
	}

	/**
	 * @return whether the element's item provider can edit its text
	 */
	public static boolean canEdit(Object element) {
		return element instanceof Element && EditingDomainUtil.getEditingDomain((Element) element) != null && getProvider((Element) element) != null;
	}

	/**
	 * Opens the editor over the element's tree item, with the element's in-place editor text.
	 */
	public void edit(Element element) {
		// Only one editor is open at a time: any previous text and tree editor are disposed first.
		closeEditor();
		// testFindItem gives no TreeItem when the element has no item in the tree; then no editor
		// opens and the element fields keep their old values.
		Item item = viewer.testFindItem(element) instanceof TreeItem ? (TreeItem) viewer.testFindItem(element) : null;
		if (item == null)
			return;
		editedElement = element;
		focusElement = element;
		text = new Text(viewer.getTree(), SWT.BORDER);
		String value = getProvider(element).getInplaceEditorText(element);
		// A null text from the provider starts the field empty, and selecting it all lets the
		// first key press replace it.
		text.setText(value == null ? "" : value);
		text.selectAll();
		treeEditor = new TreeEditor(viewer.getTree());
		treeEditor.grabHorizontal = true;
		treeEditor.setEditor(text, (TreeItem) item);
		proposalAdapter = new ContentProposalAdapter(text, new TextContentAdapter(), this, null, null);
		// An accepted proposal replaces the whole field rather than being inserted at the caret.
		proposalAdapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);
		text.addKeyListener(new EnterEscapeKeyAdapter(this, element));
		text.addFocusListener(new ElementFocusAdapter(this, element));
		// Lets the navigator's cut, copy and paste actions follow this field's activation and
		// keys.
		if (navigatorPart != null)
			navigatorPart.addText(text);
		text.setFocus();
	}

	public IContentProposal[] getProposals(String contents, int position) {
		List<IContentProposal> proposals = new ArrayList<IContentProposal>();
		// Only the text before the caret goes to the provider: with contents "foo bar" and
		// position 3 it gets "foo".
		List<ContentAssistItem> items = editedElement == null ? null : getProvider(editedElement).getContentAssistItems(editedElement, contents.substring(0, position), this);
		if (items != null) {
			for (ContentAssistItem item : items)
				proposals.add(new ContentProposal(item.getInplaceEditorString(), item.getMainString(), item.getExtraString()));
		}
		// Returns an empty array, not null, when there is no edited element or the provider gives
		// no items.
		return proposals.toArray(new IContentProposal[proposals.size()]);
	}

	@SuppressWarnings("unchecked")
	public List<FlowerDescriptor> getMetamodels(Element element) {
		List<FlowerDescriptor> result = new ArrayList<FlowerDescriptor>();
		// Keeps only the models of the definition that are FlowerDescriptor instances; the others
		// are skipped.
		for (Object model : EditingDomainUtil.getEditingDomain(element).getFlowerDefinition().getModels()) {
			if (model instanceof FlowerDescriptor)
				result.add((FlowerDescriptor) model);
		}
		return result;
	}

	public boolean canBeUsed(Element element) {
		return true;
	}

	/**
	 * @return false while the content assist popup is open: its keys choose a proposal
	 */
	public boolean acceptsKeyEvent(KeyEvent e) {
		return proposalAdapter == null || !proposalAdapter.isProposalPopupOpen();
	}

	public String getEditedValue() {
		// Null once the field is closed or disposed, which updateElement treats as nothing to
		// apply.
		return text == null || text.isDisposed() ? null : text.getText();
	}

	/**
	 * Applies the text; the element is selected again when the edit ends if <code>focus</code>.
	 */
	public void applyEdit(Element element, boolean focus) {
		updateElement(this, element, focus);
	}

	public void cancelEdit() {
		editedElement = null;
	}

	public void closeEditor() {
		if (text != null && !text.isDisposed())
			text.dispose();
		if (treeEditor != null)
			treeEditor.dispose();
		// Each step checks for null or disposal, so a second close does nothing more;
		// editedElement and focusElement are left as they are.
		text = null;
		treeEditor = null;
		proposalAdapter = null;
	}

	/**
	 * Selects and shows the element in the tree.
	 */
	public void focus(Object element) {
		viewer.setSelection(new StructuredSelection(element), true);
	}

	/**
	 * Called when the edit has been applied: the element's label is shown again.
	 */
	public void completeEdit() {
		if (focusElement != null)
			viewer.update(focusElement, null);
	}

	/**
	 * Applies the text of the editor once, on the display thread.
	 */
	static void updateElement(ElementEditor editor, Element element, boolean focus) {
		// There are three guards: a value is already queued for this edit, the edit was cancelled
		// or moved to another element, or the field is gone.
		if (editor.editing || editor.editedElement != element || editor.getEditedValue() == null)
			return;
		editor.editing = true;
		// The value is read now and handed to the runnable, so it survives the field being
		// disposed before the runnable runs.
		editor.text.getDisplay().asyncExec(new InplaceEditorUpdate(editor, editor.getEditedValue(), focus));
	}

	static Element getEditedElement(ElementEditor editor) {
		return editor.editedElement;
	}

	static void setEditedElement(ElementEditor editor, Element element) {
		editor.editedElement = element;
	}

	static void closeEditor(ElementEditor editor) {
		editor.closeEditor();
	}

	static void setEditing(ElementEditor editor, boolean editing) {
		editor.editing = editing;
	}

	static void finishEditing(ElementEditor editor) {
		// Clears the active text only when one is set, since setActiveText also swaps the undo and
		// redo handlers and updates the action bars.
		if (editor.navigatorPart != null && NavigatorPart.getActiveText(editor.navigatorPart) != null)
			NavigatorPart.setActiveText(editor.navigatorPart, null);
	}

	static Control getViewerControl(ElementEditor editor) {
		return editor.viewer.getControl();
	}

	static ElementEditor getFocusTarget(ElementEditor editor) {
		return editor;
	}

	static Element getFocusElement(ElementEditor editor) {
		return editor.focusElement;
	}
}
