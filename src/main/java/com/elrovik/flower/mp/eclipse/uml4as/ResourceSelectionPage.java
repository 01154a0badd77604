package com.elrovik.flower.mp.eclipse.uml4as;

import com.elrovik.flower.mp.eclipse.part.NewFileWizardPage;
import com.elrovik.flower.mp.metamodel.codesync.ActionRegistry;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class ResourceSelectionPage extends WizardPage {

	/**
	 * File selection tree viewer.
	 */
	protected /*non final*/ CheckboxTreeViewer treeViewer;

	/** 
	 * Listen to check state changes.
	 */
	protected ICheckStateListener checkStateListener = new CheckStateListener(this);

	/**
	 * Whether the model file's project was already expanded in the viewer.
	 */
	private boolean expanded = false;

	/**
	 * The page's composite.
	 */
	protected /*non final*/ Composite pageComposite;

	/**
	 * The error message.
	 */
	protected /*non final*/ String errorMessage = null;

	/**
	 * Check button placed below the tree.
	 */
	private /*non final*/ Button includeAllButton;

	/**
	 * Check button placed below the tree, selected by default.
	 */
	private /*non final*/ Button includeSelectedButton;

	/**
	 * Lists a default first item followed by the labels from the action registry.
	 */
	private /*non final*/ Combo targetCombo;
	
	private NewFileWizardPage modelPart;
	
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	/**
	 * Decodes an encoded message key.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 122;
				break;
			case 1:
				key = 109;
				break;
			case 2:
				key = 31;
				break;
			case 3:
				key = 92;
				break;
			default:
				key = 2;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public ResourceSelectionPage(String title, String description, NewFileWizardPage modelPart) {
		super(STRINGS[4]);
		setTitle(title);
		setDescription(description);
		this.modelPart = modelPart;
	}
	
	public TreeViewer getTreeViewer() {
		return treeViewer;
	}

	public Button getIncludeAllButton() {
		return includeAllButton;
	}

	public Button getIncludeSelectedButton() {
		return includeSelectedButton;
	}

	public Combo getTargetCombo() {
		return targetCombo;
	}

	/**
	 * Creates the page's UI content.
	 */
	public void createControl(Composite parent) {
		pageComposite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 12;
		
		pageComposite.setLayout(layout);

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);				
					
		data.verticalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;				
		data.horizontalAlignment = GridData.FILL;

		pageComposite.setLayoutData(data);
		
		createTreeViewer(pageComposite);

		includeAllButton = new Button(pageComposite, SWT.CHECK);
		includeAllButton.setText(UmlMessages.INSTANCE.getString(STRINGS[2]));
		
		includeSelectedButton = new Button(pageComposite, SWT.CHECK);
		includeSelectedButton.setText(UmlMessages.INSTANCE.getString(STRINGS[0]));
		includeSelectedButton.setSelection(true);
		
		Composite targetComposite = new Composite(pageComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.horizontalSpacing = 12;
		targetComposite.setLayout(gridLayout);
		
		Label targetLabel = new Label(targetComposite, SWT.NONE);
		targetLabel.setText(UmlMessages.INSTANCE.getString(STRINGS[3]));
		
		targetCombo = new Combo(targetComposite, SWT.READ_ONLY);
		
		targetCombo.add(UmlMessages.INSTANCE.getString(STRINGS[1]));
		for(String label : ActionRegistry.instance.getActionLabels())
			targetCombo.add(label);
		targetCombo.select(0);
		setPageComplete(true);
		setControl(pageComposite);
	}

	/**
	 * Creates the resource tree viewer.
	 */
	protected void createTreeViewer(Composite parent) {
		treeViewer= new CheckboxTreeViewer(parent, SWT.BORDER);
		GridData data = new GridData(GridData.FILL_BOTH);
		
		int twidthHint = 1;
		int theightHint = 1;
		
		data.widthHint = convertWidthInCharsToPixels(twidthHint);
		data.heightHint = convertHeightInCharsToPixels(theightHint);

		Tree widget= treeViewer.getTree();
		widget.setLayoutData(data);
		widget.setFont(parent.getFont());
		configureViewer(treeViewer);
		
		treeViewer.setInput(ResourcesPlugin.getWorkspace().getRoot());
		treeViewer.addCheckStateListener(checkStateListener);
	}
	
	protected void configureViewer(CheckboxTreeViewer treeViewer) {
		treeViewer.setContentProvider(new ResourceTreeContentProvider());
		treeViewer.setLabelProvider(new WorkbenchLabelProvider());
	}

	/**
	 * Validate the selection: no project may be checked, no checked
	 * element may have a checked parent and the model file may not
	 * be inside a checked container.
	 * 
	 * @param checkBoxTree
	 * @return the error message, or null if the selection is valid
	 */
	protected String validateSelection(final CheckboxTreeViewer checkBoxTree) {
		
		// Get array of every resource checked by the user
		Object[] checkedElements = checkBoxTree.getCheckedElements();
		ITreeContentProvider contentProvider = (ITreeContentProvider)checkBoxTree.getContentProvider();
		List<?> checkedList = Arrays.asList(checkedElements);
		
		for (Object element : checkedElements) {
			
			if (element instanceof IProject)
				return UmlMessages.INSTANCE.getString(STRINGS[7]);
			
			Object parent = contentProvider.getParent(element);
			
			while (parent != null) {
				// Ensure no parent of selected element is selected.
				if(checkedList.contains(parent))
					return UmlMessages.INSTANCE.getString(STRINGS[6]);

				parent = contentProvider.getParent(parent);
			}
		}
		
		
		
		// Prevent the model file from being inside a checked container
		IContainer parent = modelPart.getNewFile().getParent();
		
		while (parent != null) {
			if(checkedList.contains(parent))
				return UmlMessages.INSTANCE.getString(STRINGS[5]);

			parent = parent.getParent();
		}
		
		return(null);
	}
	
	/**
	 * Update the page status
	 */
	protected void updatePageStatus() {
		boolean pageComplete = errorMessage == null;
		setErrorMessage(errorMessage);
		setPageComplete(pageComplete);		
	}
	
	public void expandProject(IFile model) {
		if (!expanded) {
			expanded = true;
			treeViewer.expandToLevel(model.getProject(), 1);
		}
		
		errorMessage = validateSelection(treeViewer);
		updatePageStatus();
	}

}
