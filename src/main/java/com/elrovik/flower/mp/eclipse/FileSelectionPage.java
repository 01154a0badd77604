/*
 * Dialog page that shows a project's contents in a tree and lets the user pick one file whose
 * lowercased extension is a key in ExtensionRegistry.extensions. Selection events reach the page
 * through FileSelectionForwarder, and the select and clear buttons use helper listener classes
 * that call back through the static package-private accessors. createControl must run before any
 * selection handling, because it creates the tree viewer and the select button that
 * onSelectionChanged uses. getSelectedFile returns the current pick, or null when there is none.
 */
package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.modelprocessing.ExtensionRegistry;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

public class FileSelectionPage extends DialogPage {
	/**
	 * Both widgets are created in createControl and stay null until it runs.
	 */
	private TreeViewer treeViewer;
	private Button selectButton;
	
	/**
	 * Set to a supported file by onSelectionChanged, reset to null for any other selection, and
	 * also writable through the static setSelectedFile.
	 */
	private IFile selectedFile;
	IProject project;
	
    /**
     * Indexed by use: 0 is the page title, 1 the select button, 2 the label above the tree, and 3
     * the clear button.
     */
    private final static String[] strings = { decode(""), decode(""), decode(""), decode("") };
	
	// strings are stored XOR-obfuscated with a rolling five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 125;
					break;
				case 1:
					key = 23;
					break;
				case 2:
					key = 20;
					break;
				case 3:
					key = 37;
					break;
				default:
					key = 101;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public FileSelectionPage(IProject project) {
		super();
		this.setTitle(strings[0]);
		// The project is kept so that createControl can give it to the tree viewer as input.
		this.project = project;
	}
	
	public IFile getSelectedFile() {
		return selectedFile;
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		
		// When the page sits directly in a shell, the shell caption takes the page title.
		if (parent instanceof Shell)
			((Shell)parent).setText(getTitle());			

		setControl(composite);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		composite.setLayout(gridLayout);
		Dialog.applyDialogFont(composite);
		
		// Must come before the convert* calls below, which compute pixel sizes from the font
		// metrics initialized here.
		this.initializeDialogUnits(composite);
		
		GridData gd = null;
		
		gd = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gd);
		
		// label
		Label label = new Label(composite, SWT.WRAP);
		label.setFont(parent.getFont());
		label.setText(strings[2]);
		
		// tree viewer
		treeViewer = new TreeViewer(composite, SWT.BORDER);
		GridData spec = new GridData(GridData.FILL_BOTH);
		// A one-character hint keeps the tree's preferred size small, while FILL_BOTH stretches it
		// into whatever space the dialog gives it.
		spec.widthHint = this.convertWidthInCharsToPixels(1);
		spec.heightHint = this.convertHeightInCharsToPixels(1);
		Tree tree = treeViewer.getTree();
		tree.setLayoutData(spec);
		tree.setFont(parent.getFont());
		
		// content and label providers
		treeViewer.setContentProvider(new ProjectTreeContentProvider(this));
		treeViewer.setLabelProvider(new FlowerLabelProvider(this));
		treeViewer.setInput(project);
		
		// selection listener
		treeViewer.addSelectionChangedListener(new FileSelectionForwarder(this));
				
		// the buttons
		Composite buttonContainer = new Composite(composite, SWT.NONE);
		GridLayout buttonLayout = new GridLayout();
		buttonLayout.numColumns = 2;
		buttonLayout.marginHeight = 5;
		buttonLayout.marginWidth = 0;
		buttonLayout.makeColumnsEqualWidth = false;
		buttonContainer.setLayout(buttonLayout);
		buttonContainer.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		buttonContainer.setFont(parent.getFont());
		
		selectButton = new Button(buttonContainer, SWT.PUSH);
		selectButton.setText(strings[1]);
		// Disabled until onSelectionChanged finds a supported file.
		selectButton.setEnabled(false);
		GridData gd1 = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gd1.widthHint = convertHorizontalDLUsToPixels(IDialogConstants.BUTTON_WIDTH);
		selectButton.setLayoutData(gd1);
		selectButton.addSelectionListener(new TargetSelectionAdapter(this));		
		
		Button clearButton = new Button(buttonContainer, SWT.PUSH);
		clearButton.setText(strings[3]);
		gd1 = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gd1.widthHint = convertHorizontalDLUsToPixels(IDialogConstants.BUTTON_WIDTH);
		clearButton.setLayoutData(gd1);
		clearButton.addSelectionListener(new ClearSelectionListener(this));
	}
	
	/**
	 * Reads the viewer's current selection rather than the event and looks only at its first
	 * element, so in a multi-selection the rest are ignored. An empty selection gives null and
	 * takes the reset branch. Example: selecting a folder, or a file named notes.txt when "txt" is
	 * not registered, clears selectedFile and disables the button.
	 */
	void onSelectionChanged(SelectionChangedEvent event) {
		IStructuredSelection selection = (TreeSelection)treeViewer.getSelection();
		Object o = selection.getFirstElement();
		
		if (o != null && o instanceof IFile && this.isSupportedFile((IFile)o))
		{
			selectedFile = (IFile)o;
			selectButton.setEnabled(true);
		}
		else
		{
			selectedFile = null;
			selectButton.setEnabled(false);
		}
	}
	
	/**
	 * Disposes the whole containing shell, not just this page's control.
	 */
	protected void closePage() {
		Shell shell = this.getShell();
		shell.dispose();
	}
	
	/**
	 * Static accessors let the helper listener classes read and write the page's private state.
	 */
	static void setSelectedFile(FileSelectionPage page, IFile file) {
		page.selectedFile = file;
	}

	static boolean isSupported(FileSelectionPage page, IFile file) {
		return page.isSupportedFile(file);
	}

	/**
	 * The extension is lowercased before the lookup, so Model.UML and model.uml both match a key
	 * "uml". A file without an extension gives null from getFileExtension and is rejected before
	 * toLowerCase could fail.
	 */
	private boolean isSupportedFile(IFile file) {
		if (file.getFileExtension() == null)
			return false;
		if (!ExtensionRegistry.extensions.containsKey(file.getFileExtension().toLowerCase()))
			return false;
		return true;
	}
}
