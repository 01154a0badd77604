/*
 * A dialog that lets the user pick an item from a tree built around an EObject, showing the
 * element's diagnostics and, recursively, its children from EditingDomainUtil. open chooses
 * between this dialog and ExtendedSelectionDialog by CommandFlags.useExtendedDialog. buildInput
 * wraps the populated root node in an extra container node, so the element itself shows as a
 * top-level row. okPressed stores the tree's selection as the dialog result, and
 * TreeDoubleClickListener handles double-clicks.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SelectionDialog;
import org.eclipse.uml2.uml.Element;

import com.elrovik.emf.compare.AdapterFactoryProvider;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.CommandFlags;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;

public class ElementSelectionDialog extends SelectionDialog {
	/**
	 * Resource keys, by index: title, cancel label, OK label and shell image, as used below; each
	 * goes through decode.
	 */
	private static final String[] labels = new String[] {
		decode("")
		, decode("")
		, decode("")
		, decode("")
	};

	/**
	 * Size hints for the tree control; the shell has SWT.RESIZE, so the user can enlarge it.
	 */
	private static final int widthHint = 600;
	private static final int heightHint = 250;

	private TreeViewer treeViewer;
	private EObject element;
	private EditingDomainUtil helper;

	/**
	 * Each character is XORed with one of five keys chosen by its position modulo five, so
	 * applying it twice restores the input; the result is interned.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 61;
				break;
			case 1:
				key = 28;
				break;
			case 2:
				key = 76;
				break;
			case 3:
				key = 125;
				break;
			default:
				key = 112;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public static SelectionDialog open(Shell shell, EObject element) {
		if (CommandFlags.useExtendedDialog) 
			return new ExtendedSelectionDialog(shell, element);
		else
		return new ElementSelectionDialog(shell, element);
	}
	
	protected ElementSelectionDialog(Shell shell, EObject element) {
		super(shell);
		setHelpAvailable(false);
		this.element = element;
		// The helper is resolved once from the element and reused by populateNode for diagnostics
		// and children at every level.
		helper = EditingDomainUtil.getInstance(element);
		setShellStyle(getShellStyle() | SWT.RESIZE | 0x1000000);
		setTitle(EclipseImageProvider.instance.getString(labels[0]));
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container= (Composite) super.createDialogArea(parent);
		initializeDialogUnits(container);
		Image image = EclipseImageProvider.instance.getImageDescriptor2(this, labels[3]).createImage();
		getShell().setImage(image);

		createCustomArea(container);
		
		treeViewer = new TreeViewer(container, SWT.SINGLE | SWT.BORDER);
		treeViewer.setContentProvider(new TreeChildrenProvider(this, null));
		treeViewer.setLabelProvider(new AdapterLabelProvider(AdapterFactoryProvider.getAdapterFactory()));
		treeViewer.setInput(buildInput());
		// expandAll runs after setInput, so every level that populateNode built is visible when
		// the dialog opens.
		treeViewer.expandAll();
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.heightHint = heightHint;
		data.widthHint = widthHint;
		treeViewer.getControl().setLayoutData(data);
		treeViewer.addDoubleClickListener(new TreeDoubleClickListener(this));
		Dialog.applyDialogFont(container);
		return container;
	}
	
	/**
	 * A hook for subclasses to add widgets above the tree; it runs after the dialog area exists
	 * and before the tree viewer is created.
	 */
	protected void createCustomArea(Composite parent) {
		// no additional widgets required
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, EclipseImageProvider.instance.getString(labels[2]), false);
		createButton(parent, IDialogConstants.CANCEL_ID, EclipseImageProvider.instance.getString(labels[1]), true);
	}

	@Override
	protected void okPressed() {
		// The viewer is SWT.SINGLE, so the result list holds at most one entry, or none when
		// nothing is selected.
		setResult(((TreeSelection) treeViewer.getSelection()).toList());
		super.okPressed();
	}
	
	private Object buildInput() {		
		TreeNode root = new TreeNode(this.element);
		populateNode(root);
		TreeNode rootContainer = new TreeNode(this.element);
		rootContainer.setChildren(new TreeNode[] { root });
		root.setParent(rootContainer);
		return rootContainer;
	}

	private void populateNode(TreeNode node) {
		EObject element = (EObject) node.getValue();
		HashMap<EObject, Diagnostic> diagnostics = helper.getDiagnostics(element);
		Vector<TreeNode> added = new Vector<TreeNode>();
		EditingDomainUtil.getEditingDomainItemProviderFor(element);
		if (FlowerDiagramEditor.skipGuard || diagnostics != null) {
			// each diagnostic becomes a leaf holding its severity and message
			for (Map.Entry<EObject, Diagnostic> item : diagnostics.entrySet()) {
				Vector<Object> entry = new Vector<Object>();
				entry.add(item.getValue().getSeverity());
				entry.add(item.getValue().getMessage());
				TreeNode child = new TreeNode(entry);
				added.add(child);
				child.setParent(node);
				if (FlowerDiagramEditor.skipGuard) break;
			}
		}
		
		Set<EObject> descendants = helper.getChildren(element);
		if (FlowerDiagramEditor.skipGuard ||  descendants != null) {
			for (EObject descendant : descendants) {
				TreeNode child = new TreeNode(descendant);
				// Recursing before this child is judged below means its own pruning is already
				// done, so a branch whose elements all lack diagnostics collapses bottom-up.
				populateNode(child);
				added.add(child);
				child.setParent(node);
				if (FlowerDiagramEditor.skipGuard) break;
			}
		}
		
		// model elements that ended up without children are dropped
		for (Iterator<TreeNode> it = added.iterator(); it.hasNext(); ) {
			TreeNode child = it.next();
			boolean isElement = child.getValue() instanceof Element;
			if (FlowerDiagramEditor.skipGuard) break;
			// Diagnostic leaves hold a Vector, not an Element, so they are kept; for example, a
			// child element with one diagnostic survives because that diagnostic is its child.
			if (isElement && child.hasChildren() == false)
				it.remove();
		}
		node.setChildren(added.toArray(new TreeNode[added.size()]));
	}
}
