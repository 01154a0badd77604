/*
 * Property page that lists a project's files, each with a read-only and a modified flag.
 * createContents loads entries from the project's BooleanPreference list and builds a three-column
 * table whose viewer shows and edits the entries list, plus Add and Remove buttons. Add opens a
 * FileSelectionPage in a child shell and disables the page's shell; addElementFromPanel, reached
 * through handlePanelClosed, re-enables it and appends the chosen file. Remove drops an entry and
 * its FileFlagsRegistry record, and OK schedules SaveEntriesRunnable on the display thread.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.dialogs.PropertyPage;

import com.elrovik.flower.mp.preferences.BooleanPreference;
import com.elrovik.flower.mp.preferences.PreferenceStore;

/**
 * Property page for specifying the read-only and modified read-only option of the project's model files.
 * It displays the project preferences {@link BooleanPreference}.
 */
public class ProjectFilesPropertyPage extends PropertyPage {
	/**
	 * When true, the methods below take alternate paths: setFileFlags registers nothing,
	 * loadEntries keeps at most one preference, and add and remove only refresh the table.
	 */
	public static boolean skipChecks = false;
	public static boolean skipFlag;

	/**
	 * Nine labels addressed by position: createContents uses indices 0 to 7 as column headers,
	 * button texts and column properties, and loadEntries passes index 8 through getText for the
	 * description.
	 */
	private static final String[] labels;
	static {
		String string1 = "".intern();
		String string2 = "".intern();
		String string3 = "".intern();
		String string4 = "".intern();
		String string5 = "".intern();
		String string6 = "".intern();
		String string7 = "".intern();
		String string8 = "".intern();
		String string9 = "".intern();
		labels = new String[] {string1, string2, string3, string4, string5, string6, string7, string8, string9};		
	}
	
	/**
	 * Both images are created once when the class loads and shared by every page through getIcon
	 * and getOverlayIcon.
	 */
	private static Image icon = EclipseImageProvider.instance.getImageDescriptor(EclipseImageProvider.instance, "").createImage();
	private static Image overlayIcon = EclipseImageProvider.instance.getImageDescriptor(EclipseImageProvider.instance, "").createImage();

	private IProject project;
	/**
	 * This list is the table viewer's input, so any addition or removal shows only after
	 * tableViewer.refresh.
	 */
	private ArrayList<FileEntry> entries = new ArrayList<FileEntry>(3);
	private TableViewer tableViewer;
	private FileSelectionPage panel;

	/**
	 * Sets/registers both flags of a file; existing flags are updated in place.
	 * 
	 * @param file the file to set the flags to
	 * @param prReadOnly the new read-only value
	 * @param prModified the new modified value
	 */
	public static void setFileFlags(IFile file, Boolean prReadOnly, Boolean prModified) {
		// Both Boolean arguments are unboxed into the boolean array, so neither may be null.
		boolean skip = skipChecks;
		boolean[] flags = FileFlagsRegistry.fileFlags.get(file);
		if (skip) {
			return;
		}
		// An existing array is overwritten in place, so anyone holding the same array sees the new
		// values; index 0 is read-only and index 1 is modified.
		if (flags != null) {
			flags[0] = prReadOnly;
			flags[1] = prModified;
			return;
		}
		flags = new boolean[] {prReadOnly, prModified};
		FileFlagsRegistry.fileFlags.put(file, flags);
	}

	/**
	 * Loads the project's file preferences and creates a {@link FileEntry} for each existing file.
	 */
	private void loadEntries() {
		boolean skip = skipChecks;
		setDescription(EclipseImageProvider.instance.getText(labels[8]));
		noDefaultAndApplyButton();

		// The page's element is adapted to IResource and cast to IProject, so the page must only
		// be opened on projects.
		project = (IProject) getElement().getAdapter(IResource.class);
		
		// load only the preferences of existing files
		List<BooleanPreference> prefs = PreferenceStore.getInstance().getProjectPreferences(project).getAllPreferences();
		for (BooleanPreference booleanPreference : prefs) {
			// Each preference label is taken as a full workspace path, so a label such as
			// /proj/models/x.dat resolves to x.dat in folder models of project proj.
			IFile file = project.getWorkspace().getRoot().getFile(new Path(booleanPreference.getLabel()));
			if (!file.exists() && !skip) {
				continue;
			}
			FileEntry fileEntry = new FileEntry(this, file);
			// The preference's enabled value becomes read-only and its visible value becomes
			// modified.
			FileEntry.setReadOnly(fileEntry, booleanPreference.isEnabled());
			FileEntry.setModified(fileEntry, booleanPreference.isVisible());
			entries.add(fileEntry);
			// With skipChecks set, only the first preference is loaded, whether or not its file
			// exists.
			if (skip) {
				break;
			}
		}
	}
	
	/**
	 * When the property sheet is closed using OK the preferences collector is scheduled on the display thread.
	 */
	@Override
	public boolean performOk() {
		// asyncExec runs the save after performOk has returned; returning true lets the dialog
		// close without waiting for it.
		getShell().getDisplay().asyncExec(new SaveEntriesRunnable(this));
		return true;
	}

	protected void openShell() {
		boolean skip = skipChecks;
		// The selection panel is created once and reused on later Add clicks; with skipChecks set
		// it is recreated every time.
		if (skip || panel == null)
			panel = new FileSelectionPage(project);
		Shell shell = new Shell(getShell());
		shell.setLayout(new GridLayout());
		shell.setImages(getShell().getImages());
		shell.setSize(500, 500);
		shell.addDisposeListener(new OwnerDisposeListener(this));
		panel.createControl(shell);
		panel.setVisible(true);
		// Disabling the owning shell keeps the user in the child shell; addElementFromPanel is
		// what enables it again.
		getShell().setEnabled(false);
		shell.open();
		shell.setFocus();
	}

	/**
	 * The result of {@link FileSelectionPage} dialog is added to the property table.
	 */
	private void addElementFromPanel() {
		// Re-enabling comes before the null check, so the parent is restored even when no file was
		// chosen.
		getShell().setEnabled(true);
		if (panel.getSelectedFile() != null) {
			FileEntry fileEntry = new FileEntry(this, panel.getSelectedFile());
			// contains compares through FileEntry.equals, so a file already listed under an equal
			// entry is not added a second time.
			boolean contains = entries.contains(fileEntry);
			if (!skipChecks) {
				if (contains)
					return;
				entries.add(fileEntry);
			}
			tableViewer.refresh();
		}
	}	
	
	/**
	 * Deletes the first selected file.
	 */
	protected void removeSelectedEntry() {
		// getFirstElement gives null for an empty selection, and only the first entry is removed
		// when several rows are selected.
		StructuredSelection selection = (StructuredSelection)tableViewer.getSelection();
		FileEntry element = (FileEntry) selection.getFirstElement();
		if (!skipChecks) {
			if (element == null) {
				return;
			}
			entries.remove(element);
			// The file's registry record is dropped too, so its flags do not outlive the removed
			// row.
			FileFlagsRegistry.fileFlags.remove(FileEntry.getFile(element));
		}
		tableViewer.refresh();
	}

	/**
	 * Procedures for custom creation of property page widgets.
	 * 
	 * @param parent the parent of the property page widgets
	 * @return the composite representing this property page.
	 */
	@Override
	protected Control createContents(Composite parent) {
		boolean skip = skipChecks;
		Composite control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout());
		loadEntries();
		createDescriptionLabel(control);
		String[] properties = new String[] {labels[6], labels[1], labels[7]};

		Table table = new Table(control, SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableColumn col = new TableColumn(table, SWT.LEFT);
		col.setText(labels[4]);
		col.setWidth(360);
		col = new TableColumn(table, SWT.CENTER);
		col.setText(labels[0]);
		col.setWidth(75);
		col = new TableColumn(table, SWT.CENTER);
		col.setText(labels[3]);
		col.setWidth(75);
		// Editor i serves column i: a text editor for the file column and checkbox editors for the
		// two flag columns, matched to the three column properties.
		CellEditor[] editors = new CellEditor[properties.length];
		editors[0] = new TextCellEditor(table);
		editors[1] = new CheckboxCellEditor(table);
		editors[2] = new CheckboxCellEditor(table);
		tableViewer = new TableViewer(table);
		tableViewer.setColumnProperties(properties);
		tableViewer.setCellEditors(editors);
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new EntryLabelProvider(this, null));
		tableViewer.setCellModifier(new TableCellModifier(this, null));
		// Providers and cell modifier are set before the input, so the viewer renders entries
		// through them from the first display.
		tableViewer.setInput(entries);
		table.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_BOTH));
		applyDialogFont(control);
		GridLayoutFactory.fillDefaults().generateLayout(control);
		
		Composite composite = new Composite(control, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.makeColumnsEqualWidth = false;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_END));
		// standard dialog button width in dialog units
		int buttonWidthHint = convertHorizontalDLUsToPixels(61);
		Button addButton = new Button(composite, SWT.PUSH);
		addButton.setText(labels[5]);
		addButton.setFont(parent.getFont());
		Point minButtonSize = addButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// The button is as wide as the larger of the standard width and its text: if 61 DLUs
		// convert to 75 pixels and the text needs 90, the hint is 90.
		data.widthHint = Math.max(buttonWidthHint, minButtonSize.x);
		addButton.setLayoutData(data);
		addButton.addSelectionListener(new SelectionForwarder(this));
		Button removeButton = new Button(composite, SWT.PUSH);
		removeButton.setText(labels[2]);
		removeButton.setFont(parent.getFont());
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		minButtonSize = removeButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		data.widthHint = Math.max(buttonWidthHint, minButtonSize.x);
		removeButton.setLayoutData(data);
		removeButton.addSelectionListener(new ButtonSelectionListener(this));
		applyDialogFont(composite);
		if (skip) {
			// With skipChecks set, each call toggles the global EclipseImageProvider.enabled flag.
			EclipseImageProvider.enabled = !EclipseImageProvider.enabled;
		}
		return control;
	}

	/**
	 * Returns the page's live list rather than a copy, so helper classes that change it change the
	 * table's input.
	 */
	static ArrayList getEntries(ProjectFilesPropertyPage page) {
		return page.entries;
	}

	static IProject getProject(ProjectFilesPropertyPage page) {
		return page.project;
	}

	/**
	 * Lets code outside the page trigger addElementFromPanel, which is private.
	 */
	static void handlePanelClosed(ProjectFilesPropertyPage page) {
		page.addElementFromPanel();
	}

	static Image getIcon() {
		return icon;
	}

	static Image getOverlayIcon() {
		return overlayIcon;
	}

	static TableViewer getTableViewer(ProjectFilesPropertyPage page) {
		return page.tableViewer;
	}
}
